/*
 * Shows a points value and a total in two inflated text views, and can highlight itself with a
 * background animation. Constructors run init, so the text views exist before setPike,
 * setPikeTotal or dorajote is called; dorajote(true) starts the animation and keeps it so
 * dorajote(false) can stop it.
 */
package com.dalredor.a5katsh.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalredor.a5katsh.R;

public class LojtariPiketView extends LinearLayout{
    private TextView mPike;
    private TextView mPiketTotal;

    private View root_container;
    private AnimationDrawable mAnimationDrawable;


    public LojtariPiketView(Context context) {
        super(context);
        init();
    }
    public LojtariPiketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LojtariPiketView(Context context, AttributeSet attrs, int defStyle) {
        // the delegated constructor already inflates the layout
        this(context, attrs);
    }

    public void init() {

        // With this as the root, inflate attaches the layout's views to this view and returns this
        // view, so the background changes below apply to the whole widget.
        root_container = LayoutInflater.from(getContext()).inflate(R.layout.view_lojtari_piket, this);
        mPike = root_container.findViewById(R.id.user_pike);
        mPiketTotal = root_container.findViewById(R.id.user_pike_total);
    }
    public void dorajote(boolean po) {
        if(po) {
            root_container.setBackgroundResource(R.drawable.lojtar_dora_animation);
            // The drawable resource must be an animation list, or this cast throws.
            mAnimationDrawable = (AnimationDrawable) root_container.getBackground();
            mAnimationDrawable.start();
        }
        else {
            // Null when highlighting was never turned on.
            if(mAnimationDrawable != null) mAnimationDrawable.stop();
            root_container.setBackgroundColor(Color.TRANSPARENT);
        }
    }
    public void setPike(String pike) {
        mPike.setText(pike);
    }
    public void setPikeTotal(String pikeTotal) {
        mPiketTotal.setText(pikeTotal);
    }
}
