/*
 * Shows one player's name and two score texts, in a vertical or horizontal layout chosen when it
 * is inflated, and marks whose turn it is with an animated background. The LojtariViewInterface
 * calls are met with plain text setters, while dorajote switches the turn highlight on or off.
 */
package com.dalredor.a5katsh.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalredor.a5katsh.R;
import com.dalredor.a5katsh.events.LojtariViewInterface;

public class KundershtariView extends LinearLayout implements LojtariViewInterface {
	private ImageView mAvatar;
	private TextView mEmri;
	private TextView mPike;
	private TextView mPiketTotal;
	private View root_container;
	private AnimationDrawable mAnimationDrawable;

	public KundershtariView(Context context) {
		super(context);
		init(null);
	}

	public KundershtariView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public KundershtariView(Context context, AttributeSet attrs, int defStyleRes) {
		super(context, attrs, defStyleRes);
		init(attrs);
	}

	/**
	 * The vertical attribute picks the layout. With no attrs, or the attribute unset, the vertical
	 * layout is used.
	 */
	public void init(AttributeSet attrs) {
		boolean vertical = true;

		if (attrs != null) {
			TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.KundershtariView, 0, 0);
			try {
				vertical = ta.getBoolean(R.styleable.KundershtariView_vertical, true);
			} finally {
				ta.recycle();
			}
		}

		if (vertical)
			root_container = LayoutInflater.from(getContext()).inflate(R.layout.view_kundershtari, this);
		else
			root_container = LayoutInflater.from(getContext()).inflate(R.layout.view_kundershtari_horizontal, this);

		// Both layouts must define these ids, since the lookups go through whichever one was
		// inflated.
		mAvatar = root_container.findViewById(R.id.user_avatar);
		mEmri = root_container.findViewById(R.id.user_name);
		mPike = root_container.findViewById(R.id.user_pike);
		mPiketTotal = root_container.findViewById(R.id.user_pike_total);
	}

	/**
	 * Writes to the same name field as setName, so whichever runs last wins.
	 */
	public void setUsername(String username)
	{
		this.mEmri.setText(username);
	}

	@Override
	public void setName(String name) {
		mEmri.setText(name);
	}

	@Override
	public void setPike(String piket) {
		mPike.setText(piket);
	}

	@Override
	public void setPikeTotal(String piketTotal) {
		mPiketTotal.setText(piketTotal);
	}

	@Override
	public void dorajote(boolean po) {
		if (po) {
			// The background is replaced on each true call and its AnimationDrawable is kept so a
			// later false call can stop it.
			root_container.setBackgroundResource(R.drawable.lojtar_dora_animation);
			mAnimationDrawable = (AnimationDrawable) root_container.getBackground();
			mAnimationDrawable.start();
		}
		else {
			// A false call before any true call has no drawable to stop, so only the background is
			// reset.
			if (mAnimationDrawable != null) {
				mAnimationDrawable.stop();
			}
			// Setting a color also removes the animated drawable from the view.
			root_container.setBackgroundColor(Color.TRANSPARENT);
		}
	}

}
