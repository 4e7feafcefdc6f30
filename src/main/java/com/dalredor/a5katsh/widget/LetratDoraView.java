/*
 * Lays out the player's hand as overlapping cards in a row and turns taps or upward swipes on them
 * into plays. setLetrat rebuilds the row, doraJote arms one turn with the suit rule to follow, and
 * the touch listener finds the card under the finger, raises it, and on release passes it to
 * zgjodhaLetren. That method checks the turn and the rule, reports the card through
 * GameEventInterface, slides it away and then closes the gap with riOrdinoLetrat. mDoraIme is the
 * turn flag shared by these steps, so at most one card is accepted per doraJote call.
 */
package com.dalredor.a5katsh.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalredor.a5katsh.R;
import com.dalredor.a5katsh.events.GameEventInterface;
import com.dalredor.a5katsh.events.LetratDoraInterface;
import com.dalredor.a5katsh.model.letra.Leter;
import com.dalredor.a5katsh.model.letra.Lule;
import com.dalredor.a5katsh.utils.Utils;
import com.nineoldandroids.animation.Animator;

import java.util.List;

public class LetratDoraView extends RelativeLayout implements LetratDoraInterface {
    /**
     * Minimum upward travel, in raw pixels, for a release to count as a swipe that plays the last
     * card touched.
     */
    static final int MIN_DISTANCE = 150;
    /**
     * Static, so the values computed in setLetrat are shared by every instance of this view.
     */
    private static int LETRA_PADDING_LEFT = 140;
    private static int LETRA_PADDING_TOP = 60;
    private static int LETRA_PADDING_TOP_SELECTED = 0;
    private View root_container;
    private RelativeLayout dora_container;
    private float y1, y2;
    private boolean mDoraIme = false;
    private Lule.LuleType mLuleType;
    private GameEventInterface mGameEventInterface;
    /**
     * The last card the finger was over during the gesture, used when the release is an upward
     * swipe.
     */
    private LetraView mLastGjetur;
    /**
     * The card under the finger at ACTION_DOWN; a release over that same card counts as a tap on
     * it.
     */
    private LetraView mLastDown = null;

    public LetratDoraView(Context context) {
        super(context);
        init();
    }

    public LetratDoraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LetratDoraView(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        init();
    }

    public void init() {
        root_container = LayoutInflater.from(getContext()).inflate(R.layout.view_dora, this);
        dora_container = root_container.findViewById(R.id.dora_root);
        this.setGravity(Gravity.CENTER);
        dora_container.setOnTouchListener(mOnTouchListener);
    }

    @Override
    public void setLetrat(List<Leter> letrat) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point p = new Point();
        display.getSize(p);

        // Uses the longer screen side so the step between cards is the same in either orientation;
        // for a 1080 by 1920 display the step is 1920 / 20 = 96 px, and card i sits 96 * i px from
        // the left.
        int windowWidth = p.x;
        if (windowWidth < p.y)
            windowWidth = p.y;

        LETRA_PADDING_LEFT = windowWidth / 20;
        LETRA_PADDING_TOP = Utils.dpToPx(20, getContext());
        // A selected top margin of 0 lifts that card by the 20 dp gap the others keep.
        LETRA_PADDING_TOP_SELECTED = Utils.dpToPx(0, getContext());
        dora_container.removeAllViews();

        for (int i = 0; i < letrat.size(); i++)
        {
            Leter leter = letrat.get(i);

            LetraView letra = new LetraView(getContext());
            letra.setLeter(leter);

            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(LETRA_PADDING_LEFT * i, LETRA_PADDING_TOP, 0, 0);
            params.width = this.getContext().getResources().getDimensionPixelOffset(R.dimen.letra_w);
            params.height = this.getContext().getResources().getDimensionPixelOffset(R.dimen.letra_h);

            letra.setLayoutParams(params);
            dora_container.addView(letra);
            // Later cards are brought to the front, so each card overlaps the one before it and
            // the last one is fully visible.
            letra.bringToFront();
        }
    }

    @Override
    public void doraJote(Lule.LuleType lulja) {
        mDoraIme = true;
        mLuleType = lulja;

        if (mLuleType == Lule.LuleType.CATEDUASHTI) {
            CustomToast.showToast(getContext(), "Dora jote, nis me ca te duash!");
        } else if (mLuleType == Lule.LuleType.NIS_ME_DYSH_KARRO) {
            CustomToast.showToast(getContext(), "Loja nis me dysh karro!");
        } else
            CustomToast.showToast(getContext(), "Dora jote, luhet: " + mLuleType.toString());
    }

    @Override
    public void setGameEventInterface(GameEventInterface gameEventInterface) {
        mGameEventInterface = gameEventInterface;
    }

    private void bringOnTop(LetraView letraSel) {
        // Only the chosen card gets the smaller top margin; passing null lowers every card back
        // into the row.
        for (int i = 0; i < dora_container.getChildCount(); i++) {
            LetraView let = (LetraView) dora_container.getChildAt(i);
            RelativeLayout.LayoutParams myParams =
                    (RelativeLayout.LayoutParams) let.getLayoutParams();

            if (letraSel == let)
                myParams.topMargin = LETRA_PADDING_TOP_SELECTED;
            else
                myParams.topMargin = LETRA_PADDING_TOP;

            let.setLayoutParams(myParams);
        }
    }

    private void zgjodhaLetren(final LetraView letra) {
        if (mDoraIme) {
            // Under NIS_ME_DYSH_KARRO only a card whose eshteDyshiKarro() is true may be played;
            // under CATEDUASHTI any card; otherwise the card's suit type must equal the stored
            // rule.
            if (mLuleType == Lule.LuleType.NIS_ME_DYSH_KARRO && !letra.getLeter().eshteDyshiKarro()) {
                CustomToast.showToast(getContext(), "Duhet te nisesh me dysh karro!");
            } else {
                if (mLuleType == Lule.LuleType.CATEDUASHTI || mLuleType == Lule.LuleType.NIS_ME_DYSH_KARRO || mLuleType == letra.getLeter().getLule().getType()) {

                    // The play is reported at once, before the slide-out starts.
                    mGameEventInterface.playedCard(letra.getLeter(), null);

                    YoYo.with(Techniques.SlideOutUp).duration(500).withListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                            // The view leaves the container only after the slide-out ends, so it
                            // stays a child until then; the rest close the gap once it is gone.
                            dora_container.removeView(letra);
                            riOrdinoLetrat();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }
                    }).playOn(letra);


                    // Cleared right after acceptance, so taps during the 500 ms slide-out are
                    // refused with the not-your-turn toast.
                    mDoraIme = false;
                } else {
                    CustomToast.showToast(getContext(), "Ne kete dore po luhet: " + mLuleType.toString());
                }
            }
        } else {
            CustomToast.showToast(getContext(), "Nuk eshte dora jote!");
        }
    }

    private void riOrdinoLetrat() {
        // Margins are reassigned by current child index, so after a removal each later card moves
        // one step left and every card returns to the unselected top margin.
        for (int i = dora_container.getChildCount() - 1; i >= 0; i--) {
            LetraView child = (LetraView) dora_container.getChildAt(i);

            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) child.getLayoutParams();

            params.setMargins(LETRA_PADDING_LEFT * i, LETRA_PADDING_TOP, 0, 0);
            child.setLayoutParams(params);
        }
    }

    private OnTouchListener mOnTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Utils.log(">>event: ev: " + event.getAction());
            LetraView gjetur = findViewAtPosition((int) event.getRawX(), (int) event.getRawY());
            if (gjetur != null) {
                mLastGjetur = gjetur;
            }
            // Only a press that lands on a card is consumed here.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                y1 = event.getY();
                Utils.log(">>gjetur:" + gjetur);
                if (gjetur != null) {
                    bringOnTop(gjetur);
                    mLastDown = gjetur;
                    return true;
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                Utils.log(">>gjetur:" + gjetur);
                if (gjetur != null) {
                    bringOnTop(gjetur);
                    return true;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // A release over the card that was pressed counts as a tap and plays it.
                if (gjetur == mLastDown) {
                    zgjodhaLetren(gjetur);
                    mLastDown = null;
                    return true;
                }

                y2 = event.getY();

                // Positive when the finger moved up; for example y1 = 600 and y2 = 400 give 200,
                // above 150, so the last card passed over is played.
                float deltaY = y1 - y2;

                Utils.log(">>deltaY:" + deltaY + " y1:" + y1 + " y2:" + y2);
                if (deltaY > MIN_DISTANCE && mLastGjetur != null) {
                    zgjodhaLetren(mLastGjetur);
                    return true;
                }

                // Neither a tap nor a long enough swipe, so all cards drop back into the row.
                bringOnTop(null);
                return true;
            }

            return false;
        }

    };

    /**
     * Compares raw touch coordinates with each card's global visible rectangle; since later
     * children are drawn on top, searching from the last child returns the card actually visible
     * where cards overlap.
     */
    private LetraView findViewAtPosition(int x, int y) {
        Utils.log(">>findViewAtPosition x: " + x + " y:" + y);
        LetraView childAt;

        // loop top to bottom
        for (int i = dora_container.getChildCount() - 1; i >= 0; i--) {
            childAt = (LetraView) dora_container.getChildAt(i);
            Rect rect = new Rect();
            childAt.getGlobalVisibleRect(rect);
            if (rect.contains(x, y)) {
                return childAt;
            }
        }
        return null;
    }

}
