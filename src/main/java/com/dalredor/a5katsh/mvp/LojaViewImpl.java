/*
 * Adapts the game layout to LojaView. The constructor looks up the widgets from the root view once
 * and builds a PiketView over the same root. The getters return those stored widgets, except the
 * fourth player's, which is a wrapper built on each call. onResume and onPause do nothing.
 */
package com.dalredor.a5katsh.mvp;

import android.app.Activity;
import android.view.View;

import com.dalredor.a5katsh.R;
import com.dalredor.a5katsh.events.FushaInterface;
import com.dalredor.a5katsh.events.LetratDoraInterface;
import com.dalredor.a5katsh.events.LojtariViewInterface;
import com.dalredor.a5katsh.widget.FushaView;
import com.dalredor.a5katsh.widget.KundershtariView;
import com.dalredor.a5katsh.widget.LetratDoraView;
import com.dalredor.a5katsh.widget.LojtariAvatarView;
import com.dalredor.a5katsh.widget.LojtariPiketView;
import com.dalredor.a5katsh.widget.wraper.TiViewWrapper;

public class LojaViewImpl implements LojaView {
    final View mRootView;
    private FushaView mFushaView;
    private LetratDoraView mDoraView;
    private KundershtariView mLojtariView1;
    private KundershtariView mLojtariView2;
    private KundershtariView mLojtariView3;
    private LojtariAvatarView mLojtariAvatarView;
    private LojtariPiketView mLojtariPiketView;
    private PiketView mPiketView;

    /**
     * The ids must exist in the inflated layout and resolve to these widget types, since the
     * getters return the fields unchecked.
     */
    public LojaViewImpl(View rootView, Activity activity) {
        mRootView = rootView;
        mFushaView = mRootView.findViewById(R.id.fushaView);
        mDoraView = mRootView.findViewById(R.id.dora);
        mLojtariView1 = mRootView.findViewById(R.id.lojtari1);
        mLojtariView2 = mRootView.findViewById(R.id.lojtari2);
        mLojtariView3 = mRootView.findViewById(R.id.lojtari3);
        mLojtariAvatarView = mRootView.findViewById(R.id.lojtariAvatar);
        mLojtariPiketView = mRootView.findViewById(R.id.lojtariPiket);
        mPiketView = new PiketView(mRootView, activity);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public LojtariViewInterface getLojtari1() {
        return mLojtariView1;
    }

    @Override
    public LojtariViewInterface getLojtari2() {
        return mLojtariView2;
    }

    @Override
    public LojtariViewInterface getLojtari3() {
        return mLojtariView3;
    }

    @Override
    public LojtariViewInterface getLojtari4() {
        // Each call returns a new TiViewWrapper over the avatar and score widgets, so callers
        // should keep the instance they receive; LojaPresenter requests it once per session.
        return new TiViewWrapper(mLojtariAvatarView, mLojtariPiketView);
    }

    @Override
    public LetratDoraInterface getDora() {
        return mDoraView;
    }

    @Override
    public FushaInterface getFusha() {
        return mFushaView;
    }

    @Override
    public PiketView getPiketView() {
        return mPiketView;
    }

}
