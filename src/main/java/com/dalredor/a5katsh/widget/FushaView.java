/*
 * Shows the cards played in one round in four LetraView slots and reports when the round is full.
 * shtoLeter puts each card into the first empty slot and slides it in from the player's direction;
 * the fourth card makes it return true and, a second later, passes all four cards to the
 * FushaEventInterface. doreEre slides the four cards out toward a direction and empties the slots
 * when the animation ends. getDoraLuleType reads the round's suit rule from the first slot.
 */
package com.dalredor.a5katsh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalredor.a5katsh.R;
import com.dalredor.a5katsh.events.FushaEventInterface;
import com.dalredor.a5katsh.events.FushaInterface;
import com.dalredor.a5katsh.model.letra.Leter;
import com.dalredor.a5katsh.model.letra.Lule;
import com.dalredor.a5katsh.model.lojtari.BaseLojtar;
import com.nineoldandroids.animation.Animator;

public class FushaView extends LinearLayout implements FushaInterface {
	private LetraView mLetra1;
	private LetraView mLetra2;
	private LetraView mLetra3;
	private LetraView mLetra4;
	private View root_container;
	/**
	 * Receives mbaroiDora; it must be set before a fourth card is added, since the delayed call
	 * uses it without a check.
	 */
	private FushaEventInterface mFushaEventInterface;

	public FushaView(Context context) {
		super(context);
		init();
	}

	public FushaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FushaView(Context context, AttributeSet attrs, int defStyleRes) {
		super(context, attrs, defStyleRes);
		init();
	}

	public void init() {
		root_container = LayoutInflater.from(getContext()).inflate(R.layout.view_fusha, this);
		mLetra1 = findViewById(R.id.letra1);
		mLetra2 = findViewById(R.id.letra2);
		mLetra3 = findViewById(R.id.letra3);
		mLetra4 = findViewById(R.id.letra4);


		// Slots start empty and show the empty-card image, so shtoLeter can test them with
		// getLeter() == null.
		mLetra1.setLeter(null);
		mLetra2.setLeter(null);
		mLetra3.setLeter(null);
		mLetra4.setLeter(null);
	}

	@Override
	public void doreEre(BaseLojtar.DREJTIMI drejtimi) {
		// With no card on the table or no direction there is nothing to animate, so the slots are
		// cleared at once.
		if (mLetra1.getLeter() == null || drejtimi == null) {
			mLetra1.setLeter(null);
			mLetra2.setLeter(null);
			mLetra3.setLeter(null);
			mLetra4.setLeter(null);
			return;
		}

		// One listener is shared by all four animations; each end clears all four slots, so
		// clearing runs four times with the same result.
		Animator.AnimatorListener pastro = new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				mLetra1.setLeter(null);
				mLetra2.setLeter(null);
				mLetra3.setLeter(null);
				mLetra4.setLeter(null);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		};

		if (drejtimi == BaseLojtar.DREJTIMI.MAJTAS) {
			YoYo.with(Techniques.SlideOutLeft).duration(500).withListener(pastro).playOn(mLetra1);
			YoYo.with(Techniques.SlideOutLeft).duration(500).withListener(pastro).playOn(mLetra2);
			YoYo.with(Techniques.SlideOutLeft).duration(500).withListener(pastro).playOn(mLetra3);
			YoYo.with(Techniques.SlideOutLeft).duration(500).withListener(pastro).playOn(mLetra4);
		}
		else if (drejtimi == BaseLojtar.DREJTIMI.DJATHTAS) {
			YoYo.with(Techniques.SlideOutRight).duration(500).withListener(pastro).playOn(mLetra1);
			YoYo.with(Techniques.SlideOutRight).duration(500).withListener(pastro).playOn(mLetra2);
			YoYo.with(Techniques.SlideOutRight).duration(500).withListener(pastro).playOn(mLetra3);
			YoYo.with(Techniques.SlideOutRight).duration(500).withListener(pastro).playOn(mLetra4);

		}
		else if (drejtimi == BaseLojtar.DREJTIMI.POSHTE) {
			YoYo.with(Techniques.SlideOutDown).duration(500).withListener(pastro).playOn(mLetra1);
			YoYo.with(Techniques.SlideOutDown).duration(500).withListener(pastro).playOn(mLetra2);
			YoYo.with(Techniques.SlideOutDown).duration(500).withListener(pastro).playOn(mLetra3);
			YoYo.with(Techniques.SlideOutDown).duration(500).withListener(pastro).playOn(mLetra4);
		}
		else {
			YoYo.with(Techniques.SlideOutUp).duration(500).withListener(pastro).playOn(mLetra1);
			YoYo.with(Techniques.SlideOutUp).duration(500).withListener(pastro).playOn(mLetra2);
			YoYo.with(Techniques.SlideOutUp).duration(500).withListener(pastro).playOn(mLetra3);
			YoYo.with(Techniques.SlideOutUp).duration(500).withListener(pastro).playOn(mLetra4);
		}
	}

	@Override
	public boolean shtoLeter(Leter leter, BaseLojtar.DREJTIMI drejtimi) {
		LetraView letra;
		boolean doraFundit = false;
		// Slots fill in order 1 to 4; for example, with slots 1 and 2 holding cards, the new card
		// goes into slot 3 and the method returns false.
		if (mLetra1.getLeter() == null) {
			letra = mLetra1;
			letra.setLeter(leter);
		}
		else if (mLetra2.getLeter() == null) {
			letra = mLetra2;
			letra.setLeter(leter);
		}
		else if (mLetra3.getLeter() == null) {
			letra = mLetra3;
			letra.setLeter(leter);
		}
		else {
			letra = mLetra4;
			letra.setLeter(leter);
			doraFundit = true;

			// The one-second delay lets the 900 ms slide-in of the last card finish before the
			// round is reported; the four cards are read when the Runnable runs, not when it is
			// posted.
			getHandler().postDelayed(new Runnable() {

				@Override
				public void run() {
					mFushaEventInterface.mbaroiDora(mLetra1.getLeter(), mLetra2.getLeter(), mLetra3.getLeter(), mLetra4.getLeter());
				}
			}, 1000);
		}

		// Direction is the side the card comes from: MAJTAS slides in from the left, DJATHTAS from
		// the right, POSHTE up from below, and any other value, null included, down from above.
		if (drejtimi == BaseLojtar.DREJTIMI.MAJTAS) {
			YoYo.with(Techniques.SlideInLeft).duration(900).playOn(letra);
		}
		else if (drejtimi == BaseLojtar.DREJTIMI.DJATHTAS) {
			YoYo.with(Techniques.SlideInRight).duration(900).playOn(letra);
		}
		else if (drejtimi == BaseLojtar.DREJTIMI.POSHTE) {
			YoYo.with(Techniques.SlideInUp).duration(900).playOn(letra);
		}
		else {
			YoYo.with(Techniques.SlideInDown).duration(900).playOn(letra);
		}

		return doraFundit;
	}

	@Override
	public void setFushaEventInterface(FushaEventInterface fushaEventInterface) {
		mFushaEventInterface = fushaEventInterface;
	}

	@Override
	public Lule.LuleType getDoraLuleType() {
		// An empty first slot means no card has led yet, so CATEDUASHTI is returned as the rule.
		if (mLetra1 != null && mLetra1.getLeter() != null) {
			return mLetra1.getLeter().getLule().getType();
		}
		return Lule.LuleType.CATEDUASHTI;
	}

}
