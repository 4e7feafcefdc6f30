/*
 * Robolectric tests that play whole games with the rounds-played count preset in preferences: ten
 * rounds, in five kati of two rounds each. Lojtaret drives the looper and the player's taps until
 * each round's dialog shows. The tests then check the dialog's message, the stored count, the game
 * manager's achievements and what each button does. The last round's achievements and points are
 * also worked out from the results drawer's tricks and compared with what the game reports.
 */
package com.dalredor.a5katsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalredor.a5katsh.managers.GoogleGameManager.ARRITJE;
import com.dalredor.a5katsh.managers.PreferencesManager;
import com.dalredor.a5katsh.model.letra.Leter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PesekatshiTest {

    private GameActivity activity;

    private GameActivity nis(int lojraTeLuajtura) {
        // Stores the number of rounds already played, then builds and resumes the activity.
        new PreferencesManager(RuntimeEnvironment.getApplication()).setNrLojra(lojraTeLuajtura);
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        return activity;
    }

    private String teksti(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void kliko(AlertDialog dialog, int butoni) {
        dialog.getButton(butoni).performClick();
        // A second of drawn frames lets the drawer finish moving before any open or closed check.
        Lojtaret.shfaq(activity, 1000);
    }

    private boolean rezultatetHapur() {
        return ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT);
    }

    private Set<ARRITJE> arritjet() {
        return activity.mGoogleGameManager.getArritjet();
    }

    /** Plays nine rounds, "Luaj" after each, and returns the dialog at the end of the tenth. */
    private AlertDialog luajPesekatshin() {
        for (int loja = 1; loja < 10; loja++) {
            kliko(Lojtaret.luajDeriDialog(activity), DialogInterface.BUTTON_POSITIVE);
        }
        // The tenth round ends with the end-of-game dialog.
        AlertDialog fundi = Lojtaret.luajDeriDialog(activity);
        assertEquals("5 katshi mbaroi, a do te luash perseri?", Lojtaret.mesazhi(fundi));
        return fundi;
    }

    @Test
    public void pasLojesDialoguNumriILojraveDheArritjet() {
        // Nine rounds are already played, so finishing the first round makes ten and earns LOJA_10
        // only.
        nis(9);
        AlertDialog dialog = Lojtaret.luajDeriDialog(activity);
        assertEquals("Pregatitu per doren e dyte te katit te 1", Lojtaret.mesazhi(dialog));
        assertEquals(10, new PreferencesManager(activity).getNrLojra());
        assertEquals(EnumSet.of(ARRITJE.LOJA_10), arritjet());

        // The negative button opens the results drawer, with the second round already dealt.
        kliko(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(rezultatetHapur());
        assertEquals("Kati: 1 Loja: 2", teksti(R.id.txt_kati_dora));
        assertEquals(13, ((ViewGroup) activity.findViewById(R.id.dora_root)).getChildCount());
        activity.findViewById(R.id.but_vazhdo).performClick();

        // Jumps the stored count to 99 mid-game. Finishing round two makes 100, which adds
        // LOJRA_100 while LOJA_10 stays.
        new PreferencesManager(activity).setNrLojra(99);
        dialog = Lojtaret.luajDeriDialog(activity);
        // Round two closes the first kati, so the prompt now names the second.
        assertEquals("Pregatitu per katin e 2", Lojtaret.mesazhi(dialog));
        assertEquals(100, new PreferencesManager(activity).getNrLojra());
        assertEquals(EnumSet.of(ARRITJE.LOJA_10, ARRITJE.LOJRA_100), arritjet());

        // The positive button skips the drawer and goes straight into the new kati.
        kliko(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(rezultatetHapur());
        assertEquals("Kati: 2 Loja: 1", teksti(R.id.txt_kati_dora));
        assertEquals(13, ((ViewGroup) activity.findViewById(R.id.dora_root)).getChildCount());
    }

    /** Each player's points in the last round, summed from its tricks in the results drawer. */
    private final Map<String, Integer> piketELojesFundit = new HashMap<>();

    /** The player's achievements, judged as the game does from the tricks of the last round. */
    private Set<ARRITJE> arritjetELojesFundit() {
        RecyclerView duart = activity.findViewById(R.id.result_grid_duart);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = duart.getAdapter();
        assertEquals(13, adapter.getItemCount());
        boolean fitoiMinus = false, fitoiKupa = false, fitoiDerr = false, fitoiNuse = false, derrMeNuse = false;
        boolean kishteDerr = false, kishteNuse = false;
        for (int d = 0; d < 13; d++) {
            // Binds each row into a fresh holder, so all 13 tricks are read whether or not the
            // list has laid them out.
            RecyclerView.ViewHolder rreshti = adapter.createViewHolder(duart, 0);
            adapter.bindViewHolder(rreshti, d);
            Leter[] letrat = Lojtaret.letrat(rreshti.itemView);
            String[] lojtaret = new String[4];
            boolean[] teMiat = new boolean[4];
            for (int i = 0; i < 4; i++) {
                lojtaret[i] = ((TextView) rreshti.itemView.findViewById(Lojtaret.EMRAT[i])).getText().toString();
                // The player's seat in a row is found by the name Ti.
                teMiat[i] = lojtaret[i].equals("Ti");
            }
            boolean kaDerr = false, kaNuse = false, kaKupa = false;
            for (int i = 0; i < 4; i++) {
                kaDerr |= letrat[i].eshteDerri();
                kaNuse |= letrat[i].eshteQupakupe();
                kaKupa |= letrat[i].getLule().getEmri().equals("Kupa");
                // Set when the player put that card into any trick, won or not.
                kishteDerr |= teMiat[i] && letrat[i].eshteDerri();
                kishteNuse |= teMiat[i] && letrat[i].eshteQupakupe();
            }
            int fituesi = Lojtaret.fituesi(letrat);
            // The winner's name collects the trick's points, and merge sums them over the 13
            // tricks.
            piketELojesFundit.merge(lojtaret[fituesi], Lojtaret.pike(letrat), Integer::sum);
            // Only tricks the player won count toward the flags below.
            if (teMiat[fituesi]) {
                fitoiMinus |= Lojtaret.pike(letrat) < 0;
                fitoiKupa |= kaKupa;
                fitoiDerr |= kaDerr;
                fitoiNuse |= kaNuse;
                derrMeNuse |= kaDerr && kaNuse;
            }
        }
        Set<ARRITJE> arritjet = EnumSet.of(ARRITJE.LOJRA_50);
        // SHITEDERRIN when the player played the card eshteDerri marks but won no trick holding
        // it; SHIT_QUPEN likewise for the eshteQupakupe card.
        if (kishteDerr && !fitoiDerr) arritjet.add(ARRITJE.SHITEDERRIN);
        if (kishteNuse && !fitoiNuse) arritjet.add(ARRITJE.SHIT_QUPEN);
        // ASNJEKUPE needs no won trick with a Kupa card, and VETEMPLUS needs no won trick worth
        // less than zero.
        if (!fitoiKupa) arritjet.add(ARRITJE.ASNJEKUPE);
        if (!fitoiMinus) arritjet.add(ARRITJE.VETEMPLUS);
        if (derrMeNuse) arritjet.add(ARRITJE.DERMENUSE);
        return arritjet;
    }

    @Test
    public void fundiIPesekatshitRaportonArritjetDhePiketDheResultatetMbyllinLojen() {
        nis(41);
        AlertDialog fundi = luajPesekatshin();
        assertEquals(50, new PreferencesManager(activity).getNrLojra());
        // The reported achievements must match exactly those worked out from the tricks.
        assertEquals(arritjetELojesFundit(), arritjet());
        // Each pair gives the view holding the name and the view holding the round points; the two
        // differ only for the player.
        int[][] panelet = {{R.id.lojtari1, R.id.lojtari1}, {R.id.lojtari2, R.id.lojtari2}, {R.id.lojtari3, R.id.lojtari3},
                {R.id.lojtariAvatar, R.id.lojtariPiket}};
        for (int[] paneli : panelet) {
            String emri = ((TextView) activity.findViewById(paneli[0]).findViewById(R.id.user_name)).getText().toString();
            String pike = ((TextView) activity.findViewById(paneli[1]).findViewById(R.id.user_pike)).getText().toString();
            // A player who won no trick has no map entry and must show 0.
            assertEquals(emri, "" + piketELojesFundit.getOrDefault(emri, 0), pike);
        }
        // The player's drawer total is the score handed to the game manager.
        assertEquals(Integer.parseInt(teksti(R.id.finaluser4)), activity.mGoogleGameManager.getPiket());
        // The tenth round is round two of kati five.
        assertEquals("Kati: 5 Loja: 2", teksti(R.id.txt_kati_dora));

        // After the game, the drawer's button reads Menuja and finishes the activity.
        kliko(fundi, DialogInterface.BUTTON_POSITIVE);
        assertTrue(rezultatetHapur());
        assertEquals("Menuja", teksti(R.id.but_vazhdo));
        activity.findViewById(R.id.but_vazhdo).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lojeEReNisKatinEParePerseri() {
        nis(0);
        // The neutral button starts a new game on the same screen.
        kliko(luajPesekatshin(), DialogInterface.BUTTON_NEUTRAL);
        assertFalse(activity.isFinishing());
        assertEquals("Kati: 1 Loja: 1", teksti(R.id.txt_kati_dora));
        assertEquals("Vazhdo lojen >", teksti(R.id.but_vazhdo));
        // Everything is reset: one kati row, zero totals, a fresh hand of 13 and no reported
        // points.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.result_grid)).getAdapter().getItemCount());
        for (int total : new int[]{R.id.finaluser1, R.id.finaluser2, R.id.finaluser3, R.id.finaluser4}) {
            assertEquals("0", teksti(total));
        }
        assertEquals(13, ((ViewGroup) activity.findViewById(R.id.dora_root)).getChildCount());
        assertEquals(0, activity.mGoogleGameManager.getPiket());
    }

    @Test
    public void menujaMbyllLojen() {
        nis(0);
        // The negative button finishes the activity at once.
        kliko(luajPesekatshin(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
