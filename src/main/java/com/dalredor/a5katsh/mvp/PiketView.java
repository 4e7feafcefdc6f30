/*
 * Fills a results screen that sits inside a DrawerLayout, with one RecyclerView of KatResult rows
 * and one of the Dora entries of a Loja. The constructor runs init, which looks up every child
 * view once, so the other methods rely on it having run. setUsernames fills the name header.
 * setData swaps in fresh adapters, writes the four totals and the summary label, and rewires the
 * continue button. The drawer opens from the menu button and closes from the continue button while
 * the game is still going.
 */
package com.dalredor.a5katsh.mvp;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalredor.a5katsh.R;
import com.dalredor.a5katsh.model.dora.Loja;
import com.dalredor.a5katsh.mvp.adapter.KatResult;
import com.dalredor.a5katsh.mvp.adapter.ResultAdapter;
import com.dalredor.a5katsh.mvp.adapter.ResultDoraAdapter;

import java.util.List;

/**
 * Holds references to views under mRootView and to the hosting Activity, which the button handlers
 * finish.
 */
public class PiketView {
    private View mRootView;
    private DrawerLayout mDrawerLayout;
    private RecyclerView mRecyclerView;
    private LinearLayout but_resultatet_menu;
    private TextView txt_kati_dora;
    private Button but_vazhdo;
    private Activity mGameActivity;
    private RecyclerView result_grid_duart;

    private TextView user1;
    private TextView user2;
    private TextView user3;
    private TextView user4;

    private TextView finaluser1;
    private TextView finaluser2;
    private TextView finaluser3;
    private TextView finaluser4;

    /**
     * Both references are stored before init runs, because init searches under mRootView.
     */
    public PiketView(View rootView, Activity gameActivity) {
        mRootView = rootView;
        mGameActivity = gameActivity;
        init();
    }

    /**
     * Gravity.LEFT opens the drawer that is anchored to the left edge, and but_resultatet_menu is
     * wired to call this.
     */
    public void openResultatet() {
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Finishing the activity ends the whole screen, not only the drawer.
     */
    public void mainMenu() {
        mGameActivity.finish();
    }

    /**
     * Closes every open drawer. It is reached only through but_vazhdo when lojaMbaroi is false.
     */
    private void byllResultatet() {
        mDrawerLayout.closeDrawers();
    }

    private void init() {
        mRecyclerView = mRootView.findViewById(R.id.result_grid);
        but_resultatet_menu = mRootView.findViewById(R.id.but_resultatet_menu);
        txt_kati_dora = mRootView.findViewById(R.id.txt_kati_dora);
        but_vazhdo = mRootView.findViewById(R.id.but_vazhdo);
        mDrawerLayout = mRootView.findViewById(R.id.drawer_layout);

        but_resultatet_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openResultatet();
            }
        });




        // RESULTAT E KATIVE
        // use a linear layout manager
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm1 = new LinearLayoutManager(mRootView.getContext());
        llm1.setOrientation(LinearLayoutManager.VERTICAL);
        // Reverse layout stacks items from the bottom, so item 0 sits lowest and the last
        // KatResult in the list shows at the top.
        llm1.setReverseLayout(true);
        mRecyclerView.setLayoutManager(llm1);

        // RESULTAT E DORAVE
        result_grid_duart = mRootView.findViewById(R.id.result_grid_duart);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
        result_grid_duart.setHasFixedSize(true);
        LinearLayoutManager llm2 = new LinearLayoutManager(mRootView.getContext());
        llm2.setOrientation(LinearLayoutManager.VERTICAL);
        result_grid_duart.setLayoutManager(llm2);

        user1 = mRootView.findViewById(R.id.user1);
        user2 = mRootView.findViewById(R.id.user2);
        user3 = mRootView.findViewById(R.id.user3);
        user4 = mRootView.findViewById(R.id.user4);

        finaluser1 = mRootView.findViewById(R.id.finaluser1);
        finaluser2 = mRootView.findViewById(R.id.finaluser2);
        finaluser3 = mRootView.findViewById(R.id.finaluser3);
        finaluser4 = mRootView.findViewById(R.id.finaluser4);
    }

    public void setUsernames(String name1, String name2, String name3, String name4){
        user1.setText(name1);
        user2.setText(name2);
        user3.setText(name3);
        user4.setText(name4);
    }


    /**
     * Each call builds new adapters instead of updating the old ones. data must hold at least one
     * element, because the last element is read below and an empty list makes get(-1) throw.
     */
    public void setData(List<KatResult> data, int total1, int total2, int total3, int total4, Loja loja, boolean lojaMbaroi) {
        ResultAdapter resultAdapter = new ResultAdapter(data);
        mRecyclerView.setAdapter(resultAdapter);

        ResultDoraAdapter resultDoraAdapter = new ResultDoraAdapter(loja);
        result_grid_duart.setAdapter(resultDoraAdapter);

        // Concatenating with "" turns each int into its decimal text, for example 42 becomes "42".
        finaluser1.setText(""+total1);
        finaluser2.setText(""+total2);
        finaluser3.setText(""+total3);
        finaluser4.setText(""+total4);

        // For three KatResult items where the last one has a second Loja set, the label reads
        // "Kati: 3 Loja: 2".
        KatResult katiFundit = data.get(data.size() - 1);
        txt_kati_dora.setText("Kati: " + data.size() + " Loja: " + katiFundit.nrLoje());

        // setOnClickListener replaces any earlier listener, so repeated setData calls never stack
        // handlers and the button follows only the latest lojaMbaroi.
        if(lojaMbaroi){
            // loja perfundoi
            but_vazhdo.setText("Menuja");
            but_vazhdo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGameActivity.finish();
                }
            });
        }else {

            but_vazhdo.setText("Vazhdo lojen >");
            but_vazhdo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    byllResultatet();
                }
            });
        }

    }
}
