/*
 * Shows a player's avatar image and name, and marks that player's turn with an animated background
 * that dorajote starts or stops.
 */
package com.dalredor.a5katsh.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalredor.a5katsh.R;

public class LojtariAvatarView extends LinearLayout {
	private ImageView mAvatar;
	private TextView mEmri;
	private View root_container;
	private AnimationDrawable mAnimationDrawable;

	public LojtariAvatarView(Context context) {
		super(context);
		init();
	}

	public LojtariAvatarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LojtariAvatarView(Context context, AttributeSet attrs, int defStyleRes) {
		super(context, attrs, defStyleRes);
		init();
	}

	public void init() {

			// The inflated layout must provide user_avatar and user_name, which are looked up
			// right after.
			root_container = LayoutInflater.from(getContext()).inflate(R.layout.view_lojtari_img, this);

		mAvatar = root_container.findViewById(R.id.user_avatar);
		mEmri = root_container.findViewById(R.id.user_name);

	}

	public void dorajote(boolean po) {
		if (po) {
			// Each true call sets the animated background again and keeps its AnimationDrawable,
			// the one a later false call stops.
			root_container.setBackgroundResource(R.drawable.lojtar_dora_animation);
			mAnimationDrawable = (AnimationDrawable) root_container.getBackground();
			mAnimationDrawable.start();
		}
		else {
			// A false call before any true call only clears the background.
			if (mAnimationDrawable != null) {
				mAnimationDrawable.stop();
			}
			// Setting a color drops the animated drawable from the view.
			root_container.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	public void setName(String name) {
		mEmri.setText(name);
	}

}
