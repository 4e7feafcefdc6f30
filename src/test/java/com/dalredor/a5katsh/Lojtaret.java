package com.dalredor.a5katsh;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalredor.a5katsh.model.letra.Leter;
import com.dalredor.a5katsh.model.letra.Lule;
import com.dalredor.a5katsh.widget.FushaView;
import com.dalredor.a5katsh.widget.LetraView;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Plays the local player's side of the game as a person would: looks at the screen and taps cards.
 */
public final class Lojtaret {

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets time pass with the screen drawn every frame, as a display does: drawing moves the drawer. */
    static void shfaq(Activity activity, long ms) {
        View ekrani = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(ekrani.getWidth(), ekrani.getHeight(), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < ms; t += 20) {
            idle(20);
            ekrani.draw(canvas);
        }
    }

    /** A tap (press and release) on the part of the card in the hand that no other card covers. */
    public static void tap(View dora, Leter leter) {
        ViewGroup root = dora.findViewById(R.id.dora_root);
        for (int i = 0; i < root.getChildCount(); i++) {
            LetraView letra = (LetraView) root.getChildAt(i);
            if (letra.getLeter() == leter) {
                Rect rect = new Rect();
                letra.getGlobalVisibleRect(rect);
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    long now = SystemClock.uptimeMillis();
                    MotionEvent event = MotionEvent.obtain(now, now, action, rect.left + 2, rect.centerY(), 0);
                    root.dispatchTouchEvent(event);
                    event.recycle();
                }
                return;
            }
        }
        fail("card not in hand: " + leter.getName());
    }

    static boolean radhaIme(GameActivity activity) {
        return activity.findViewById(R.id.lojtariAvatar).getBackground() instanceof AnimationDrawable;
    }

    /** The card a careful player picks: the 2 of diamonds, else the led suit, else any card. */
    static Leter letraLigjshme(GameActivity activity) {
        ViewGroup root = activity.findViewById(R.id.dora_root);
        Lule.LuleType lulja = ((FushaView) activity.findViewById(R.id.fushaView)).getDoraLuleType();
        Leter zgjedhur = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            Leter leter = ((LetraView) root.getChildAt(i)).getLeter();
            if (leter.eshteDyshiKarro()) {
                return leter;
            }
            if (zgjedhur == null || (leter.getLule().getType() == lulja && zgjedhur.getLule().getType() != lulja)) {
                zgjedhur = leter;
            }
        }
        return zgjedhur;
    }

    /** Plays a legal card if it is the player's turn and he still has cards. */
    static void luajNeseRadha(GameActivity activity) {
        Leter leter = letraLigjshme(activity);
        if (radhaIme(activity) && leter != null) {
            tap(activity.findViewById(R.id.dora), leter);
        }
    }

    /** Lets the game run, playing whenever it is the player's turn, until a dialog shows. */
    static AlertDialog luajDeriDialog(GameActivity activity) {
        for (int i = 0; i < 5000; i++) {
            idle(250);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
            luajNeseRadha(activity);
        }
        throw new AssertionError("no dialog");
    }

    static String mesazhi(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The name fields under the cards of a trick's row in the results drawer. */
    static final int[] EMRAT = {R.id.user1, R.id.user2, R.id.user3, R.id.user4};

    /** The four cards on the table, or in a trick's row of the results drawer, in the order played. */
    static Leter[] letrat(View vendet) {
        int[] id = {R.id.letra1, R.id.letra2, R.id.letra3, R.id.letra4};
        Leter[] letrat = new Leter[id.length];
        for (int i = 0; i < id.length; i++) {
            letrat[i] = ((LetraView) vendet.findViewById(id[i])).getLeter();
        }
        return letrat;
    }

    /** The slot of the trick's winner: the highest card of the suit led. */
    static int fituesi(Leter... letrat) {
        int fituesi = 0;
        for (int i = 1; i < letrat.length; i++) {
            if (letrat[i].getLule().getType() == letrat[0].getLule().getType() && letrat[i].getPesha() > letrat[fituesi].getPesha()) {
                fituesi = i;
            }
        }
        return fituesi;
    }

    /** A trick's points: its cards' penalties plus 2. */
    static int pike(Leter... letrat) {
        int pike = 2;
        for (Leter leter : letrat) {
            pike += leter.getVlera();
        }
        return pike;
    }
}
