/*
 * Displays one card, keeping the Leter it shows and picking the drawable by the card's image name;
 * with no card it shows the empty-card image.
 */
package com.dalredor.a5katsh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalredor.a5katsh.R;
import com.dalredor.a5katsh.model.letra.Leter;

public class LetraView extends LinearLayout {
	private ImageView mLetraImg;
	private View root_container;
	private Leter mLeter;

	public LetraView(Context context) {
		super(context);
		init();
	}

	public LetraView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LetraView(Context context, AttributeSet attrs, int defStyleRes) {
		super(context, attrs, defStyleRes);
		init();
	}

	public void init() {
		root_container = LayoutInflater.from(getContext()).inflate(R.layout.view_letra, this);
		mLetraImg = root_container.findViewById(R.id.letra_img);
	}
	
	public Leter getLeter() {
		return mLeter;
	}

	/**
	 * getLeter returns exactly what was set here, so null marks an empty slot for callers such as
	 * FushaView.
	 */
	public void setLeter(Leter letra) {
		mLeter = letra;
		if (mLeter != null)
			mLetraImg.setImageResource(getImageId(mLeter.getImgName()));
		else {
			mLetraImg.setImageResource(R.drawable.card_bosh);
		}
	}

	public int getImageId(String imageName) {
		// Looks the name up as a drawable resource of this package at run time; getIdentifier
		// returns 0 when no drawable has that name.
		return getResources().getIdentifier("drawable/" + imageName, null, getContext().getPackageName());
	}
	
	
}
