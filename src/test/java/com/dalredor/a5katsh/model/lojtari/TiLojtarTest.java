/*
 * Drives the human player through its card view inside a Robolectric activity. A tap on a card
 * either plays it, adding "merr doren" and "luan" events to the Tavolina, or is refused with a
 * toast. Tests open a turn with doraJote, tap cards through prek, and compare toasts, the event
 * log, the live hand list and the laid-out card margins.
 */
package com.dalredor.a5katsh.model.lojtari;

import static com.dalredor.a5katsh.model.Tavolina.dora;
import static com.dalredor.a5katsh.model.Tavolina.leter;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalredor.a5katsh.Lojtaret;
import com.dalredor.a5katsh.R;
import com.dalredor.a5katsh.model.Tavolina;
import com.dalredor.a5katsh.model.dora.Loja;
import com.dalredor.a5katsh.model.letra.Leter;
import com.dalredor.a5katsh.model.letra.Lule;
import com.dalredor.a5katsh.widget.LetratDoraView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TiLojtarTest {

    private final Tavolina tavolina = new Tavolina();
    private final List<Leter> letrat = dora("2 Karro", "5 Karro", "9 Spathi", "Kerr Kupa");
    private LetratDoraView doraView;
    private TiLojtar ti;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        doraView = new LetratDoraView(activity);
        activity.setContentView(doraView);
        ti = new TiLojtar("Ti", tavolina, doraView, tavolina, BaseLojtar.DREJTIMI.POSHTE);
        // The test's own letrat list is dealt, so tests see played cards removed from it.
        ti.shperndajLetrat(letrat, new Loja());
        // Idles so the dealt hand is in the view before tests tap it or read its margins.
        Lojtaret.idle(100);
    }

    /** The left margins of the cards in the hand, in hand order. */
    private List<Integer> vendet() {
        ViewGroup root = doraView.findViewById(R.id.dora_root);
        List<Integer> vendet = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            // The cast expects each card child to carry RelativeLayout parameters.
            vendet.add(((RelativeLayout.LayoutParams) root.getChildAt(i).getLayoutParams()).leftMargin);
        }
        return vendet;
    }

    private void prek(String emri, String toast) {
        // The reset makes the toast read afterwards come from this tap alone. An expected null
        // means the tap showed no toast.
        ShadowToast.reset();
        Lojtaret.tap(doraView, leter(emri));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prekjaLuanLetrenDheAjoDelNgaDora() {
        ti.doraJote(Lule.LuleType.NIS_ME_DYSH_KARRO);
        assertEquals("Loja nis me dysh karro!", ShadowToast.getTextOfLatestToast());
        // Margins are taken while all four cards show. After 2 Karro leaves, the three remaining
        // cards should occupy the first three of these slots.
        List<Integer> vendet = vendet();

        prek("2 Karro", null);
        assertEquals(Arrays.asList("Ti merr doren", "Ti luan 2 Karro"), tavolina.ngjarjet);
        assertEquals(dora("5 Karro", "9 Spathi", "Kerr Kupa"), letrat);
        Lojtaret.idle(600);
        assertEquals("the cards left close the gap", vendet.subList(0, 3), vendet());
    }

    @Test
    public void letratQeNukLejohenRefuzohen() {
        // A tap before doraJote is refused and logs nothing.
        prek("2 Karro", "Nuk eshte dora jote!");

        ti.doraJote(Lule.LuleType.NIS_ME_DYSH_KARRO);
        prek("5 Karro", "Duhet te nisesh me dysh karro!");
        prek("2 Karro", null);
        // One card per turn: once 2 Karro is played, further taps are refused until doraJote is
        // called again.
        prek("5 Karro", "Nuk eshte dora jote!");

        ti.doraJote(Lule.LuleType.KARRO);
        prek("9 Spathi", "Ne kete dore po luhet: KARRO");
        prek("5 Karro", null);

        ti.doraJote(Lule.LuleType.MAC);
        // The hand now holds only 9 Spathi and Kerr Kupa, with no MAC, so the turn opens freely
        // and Kerr Kupa is accepted.
        assertEquals("without spades any card may be played", "Dora jote, nis me ca te duash!", ShadowToast.getTextOfLatestToast());
        prek("Kerr Kupa", null);

        // Refused taps add no events, so only the three accepted plays appear.
        assertEquals(Arrays.asList("Ti merr doren", "Ti luan 2 Karro", "Ti merr doren", "Ti luan 5 Karro",
                "Ti merr doren", "Ti luan Kerr Kupa"), tavolina.ngjarjet);
        assertEquals(dora("9 Spathi"), letrat);
    }
}
