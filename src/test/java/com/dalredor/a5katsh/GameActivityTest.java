/*
 * Robolectric tests of the game screen's opening: the layout and deal, one full trick round the
 * table, and the results drawer after that trick. Each test builds a fresh activity, then advances
 * the main looper's clock through Lojtaret and taps a card only when the player's panel shows the
 * turn highlight. Panel indices 0 to 3 follow PANELET.
 */
package com.dalredor.a5katsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalredor.a5katsh.model.LetraFactory;
import com.dalredor.a5katsh.model.letra.Leter;
import com.dalredor.a5katsh.widget.LetraView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /** Gjini, Gjoni, Gjeka and the player, in the order they play. */
    private static final int[] PANELET = {R.id.lojtari1, R.id.lojtari2, R.id.lojtari3, R.id.lojtariAvatar};
    /**
     * Same order as PANELET, but the player's points live in lojtariPiket, apart from the avatar,
     * while each opponent's panel holds both name and points.
     */
    private static final int[] PIKET = {R.id.lojtari1, R.id.lojtari2, R.id.lojtari3, R.id.lojtariPiket};

    private GameActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the presenter's onResume
        // has already run.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    private String teksti(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String teksti(int panel, int id) {
        return teksti(activity.findViewById(panel), id);
    }

    private Leter naTavoline(int vendi) {
        // Slot 0 holds the card led, and a slot is null until its card is played.
        return Lojtaret.letrat(activity.findViewById(R.id.fushaView))[vendi];
    }

    /** The one panel whose turn highlight runs. */
    private int neRadhe() {
        int neRadhe = -1;
        for (int i = 0; i < PANELET.length; i++) {
            Drawable sfondi = activity.findViewById(PANELET[i]).getBackground();
            if (sfondi instanceof AnimationDrawable) {
                // Fails if a second panel is highlighted too, so at most one panel may hold the
                // turn.
                assertEquals(-1, neRadhe);
                // Being an AnimationDrawable is not enough; the background must also be running.
                assertTrue(((AnimationDrawable) sfondi).isRunning());
                neRadhe = i;
            }
        }
        return neRadhe;
    }

    @Test
    public void lojaHapetMeEmratDoren13LetraDheDyshinKarro() {
        assertEquals("Gjini", teksti(R.id.lojtari1, R.id.user_name));
        assertEquals("Gjoni", teksti(R.id.lojtari2, R.id.user_name));
        assertEquals("Gjeka", teksti(R.id.lojtari3, R.id.user_name));
        assertEquals("Ti", teksti(R.id.lojtariAvatar, R.id.user_name));

        ViewGroup dora = activity.findViewById(R.id.dora_root);
        assertEquals(13, dora.getChildCount());
        Set<Integer> imazhet = new HashSet<>();
        for (Leter leter : new LetraFactory().getLetrat()) {
            // Each deck card is resolved through the first card view: no id may be 0, and 52
            // distinct ids mean no two cards share an image.
            imazhet.add(((LetraView) dora.getChildAt(0)).getImageId(leter.getImgName()));
        }
        assertFalse(imazhet.contains(0));
        assertEquals(52, imazhet.size());

        Lojtaret.idle(1100);
        // The 2 of diamonds opens. If the player holds the turn, the table is still empty and his
        // pick is that card; otherwise that card is already led.
        if (neRadhe() == 3) {
            assertNull(naTavoline(0));
            assertTrue(Lojtaret.letraLigjshme(activity).eshteDyshiKarro());
        } else {
            assertTrue(naTavoline(0).eshteDyshiKarro());
        }
    }

    @Test
    public void doraLuhetRrethTavolinesDheFituesiNisTjetren() {
        int hapesi = -1;
        // Runs until the fourth card is down and fails after 100 steps of 100 ms; the player taps
        // only on his turn.
        for (int i = 0; naTavoline(3) == null; i++) {
            assertTrue(i < 100);
            Lojtaret.idle(100);
            // Records, once, the panel that is highlighted when the first card is first seen on
            // the table.
            if (hapesi < 0 && naTavoline(0) != null) {
                hapesi = neRadhe();
            }
            Lojtaret.luajNeseRadha(activity);
        }
        Leter[] letrat = Lojtaret.letrat(activity.findViewById(R.id.fushaView));
        // fituesi() gives the winner's slot counted from the card led; adding hapesi and wrapping
        // turns it into a panel index, for example hapesi 2 and slot 3 give panel 1.
        int fituesi = (hapesi + Lojtaret.fituesi(letrat)) % 4;
        String pike = "" + Lojtaret.pike(letrat);

        Lojtaret.idle(1000);
        for (int i = 0; i < 4; i++) {
            // This is the first trick, so the winner's round and total points both equal the
            // trick's points, and every other panel shows 0.
            assertEquals(i == fituesi ? pike : "0", teksti(PIKET[i], R.id.user_pike));
            assertEquals(i == fituesi ? pike : "0", teksti(PIKET[i], R.id.user_pike_total));
        }
        Lojtaret.idle(1100);
        // After another 1100 ms the winner holds the turn and the table is cleared.
        assertEquals(fituesi, neRadhe());
        assertNull(naTavoline(3));
    }

    @Test
    public void rezultatetTregojneKatetDuartDheTotalet() {
        RecyclerView duart = activity.findViewById(R.id.result_grid_duart);
        for (int i = 0; duart.getAdapter().getItemCount() == 0; i++) {
            assertTrue(i < 100);
            Lojtaret.idle(100);
            Lojtaret.luajNeseRadha(activity);
        }
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        activity.findViewById(R.id.but_resultatet_menu).performClick();
        Lojtaret.shfaq(activity, 1000);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals("Kati: 1 Loja: 1", teksti(R.id.drawer_layout, R.id.txt_kati_dora));

        RecyclerView katet = activity.findViewById(R.id.result_grid);
        assertEquals(1, katet.getChildCount());
        View kati = katet.getChildAt(0);
        assertEquals("Loja 1", teksti(kati, R.id.line0_1));
        assertEquals("Kati 1", teksti(kati, R.id.line0_3));
        int[] rreshtat = {R.id.line1_1, R.id.line2_1, R.id.line3_1, R.id.line4_1};
        int[] rreshtatKati = {R.id.line1_3, R.id.line2_3, R.id.line3_3, R.id.line4_3};
        int[] totalet = {R.id.finaluser1, R.id.finaluser2, R.id.finaluser3, R.id.finaluser4};
        // After a single trick, each player's total appears unchanged in the kati row's round and
        // kati columns and in the drawer's final totals.
        for (int i = 0; i < 4; i++) {
            String total = teksti(PIKET[i], R.id.user_pike_total);
            assertEquals(total, teksti(kati, rreshtat[i]));
            assertEquals(total, teksti(kati, rreshtatKati[i]));
            assertEquals(total, teksti(R.id.drawer_layout, totalet[i]));
        }

        View dora = duart.getChildAt(0);
        Leter[] letrat = Lojtaret.letrat(dora);
        int fituesi = Lojtaret.fituesi(letrat);
        int ngjyra = activity.getResources().getColor(R.color.colorAccent);
        // Guards the colour check below: if accent matched primary, every name would pass as the
        // winner's.
        assertNotEquals(ngjyra, activity.getResources().getColor(R.color.colorPrimary));
        for (int i = 0; i < 4; i++) {
            TextView emri = dora.findViewById(Lojtaret.EMRAT[i]);
            // Only the winner's name in the trick row is drawn in the accent colour.
            assertEquals(i == fituesi, emri.getCurrentTextColor() == ngjyra);
        }
        // The row lists names per slot, so the winner is matched to a panel by name, not by index.
        String fitoi = teksti(dora, Lojtaret.EMRAT[fituesi]);
        for (int i = 0; i < 4; i++) {
            if (teksti(PANELET[i], R.id.user_name).equals(fitoi)) {
                assertEquals("" + Lojtaret.pike(letrat), teksti(PIKET[i], R.id.user_pike));
            }
        }

        activity.findViewById(R.id.but_vazhdo).performClick();
        Lojtaret.shfaq(activity, 1000);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
    }
}
