/*
 * Sets up the game screen. It inflates the layout and wraps the drawer root in a view, then hands
 * that view, an ad manager and a games manager to a presenter, which receives every resume and
 * pause after that.
 */
package com.dalredor.a5katsh;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalredor.a5katsh.managers.AdManager;
import com.dalredor.a5katsh.managers.GoogleGameManager;
import com.dalredor.a5katsh.mvp.LojaPresenter;
import com.dalredor.a5katsh.mvp.LojaViewImpl;

/**
 * The game screen: the table, the three opponents, the player's hand and the results drawer.
 */
public class GameActivity extends AppCompatActivity {

    /**
     * Package-visible, because the tests in this package read the achievements and points from it.
     */
    GoogleGameManager mGoogleGameManager;
    private LojaPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById below, which looks up the drawer in the layout set here.
        setContentView(R.layout.activity_game);

        mGoogleGameManager = new GoogleGameManager();
        LojaViewImpl view = new LojaViewImpl(findViewById(R.id.drawer_layout), this);
        mPresenter = new LojaPresenter(view, this, new AdManager(), mGoogleGameManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }
}
