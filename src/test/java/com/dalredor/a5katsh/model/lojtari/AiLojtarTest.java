/*
 * Checks which card the computer players choose by dealing a fixed hand and reading the table's
 * event log. Each play goes through luan, which clears Tavolina.ngjarjet, calls doraJote with the
 * trick's suit and expects exactly a take-turn event followed by a play event. Players are reused
 * across several luan calls in one test, so each played card leaves the hand and later choices
 * come from what remains.
 */
package com.dalredor.a5katsh.model.lojtari;

import static com.dalredor.a5katsh.model.Tavolina.dora;
import static com.dalredor.a5katsh.model.Tavolina.leter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalredor.a5katsh.model.Tavolina;
import com.dalredor.a5katsh.model.dora.Loja;
import com.dalredor.a5katsh.model.letra.Leter;
import com.dalredor.a5katsh.model.letra.Lule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AiLojtarTest {

    /**
     * One Tavolina per test instance. It is passed in two constructor positions, and the events
     * the tests read land in its ngjarjet list.
     */
    private final Tavolina tavolina = new Tavolina();

    private BaseLojtar ulu(BaseLojtar lojtari, List<Leter> letrat) {
        // The list handed over is the player's live hand: tests keep a reference to it and see
        // played cards removed from it.
        lojtari.shperndajLetrat(letrat, new Loja());
        return lojtari;
    }

    private BaseLojtar ai(String... letrat) {
        return ulu(new AiLojtar("Gjini", tavolina, tavolina, BaseLojtar.DREJTIMI.MAJTAS), dora(letrat));
    }

    /**
     * Returns only the card name, so "Gjini luan 3 Kupa" becomes "3 Kupa". The size check fails if
     * a turn logs more or fewer than two events.
     */
    private String luan(BaseLojtar lojtari, Lule.LuleType lulja) {
        tavolina.ngjarjet.clear();
        lojtari.doraJote(lulja);
        assertEquals(2, tavolina.ngjarjet.size());
        assertEquals(lojtari.getName() + " merr doren", tavolina.ngjarjet.get(0));
        return tavolina.ngjarjet.get(1).replace(lojtari.getName() + " luan ", "");
    }

    @Test
    public void nisMeDyshKarroDheLetraDelNgaDora() {
        List<Leter> letrat = dora("1 Spathi", "2 Karro", "Qupe Kupa");
        BaseLojtar gjini = ulu(new AiLojtar("Gjini", tavolina, tavolina, BaseLojtar.DREJTIMI.MAJTAS), letrat);

        assertEquals("2 Karro", luan(gjini, Lule.LuleType.NIS_ME_DYSH_KARRO));
        assertEquals(dora("1 Spathi", "Qupe Kupa"), letrat);
        assertTrue("the dealt hand is remembered", gjini.kaLetren(leter("2 Karro")));
    }

    @Test
    public void ndjekLulenEDores() {
        BaseLojtar gjini = ai("9 Kupa", "3 Kupa", "Qupe Kupa", "1 MAC", "4 MAC", "5 Karro", "10 Karro", "Jan Spathi");

        // From 9, 3 and Qupe Kupa the test expects 3 Kupa, and from 1 and 4 MAC it expects 4 MAC.
        // Either Karro is accepted, and Jan is the only Spathi left.
        assertEquals("3 Kupa", luan(gjini, Lule.LuleType.KUPA));
        assertEquals("4 MAC", luan(gjini, Lule.LuleType.MAC));
        assertTrue(Arrays.asList("5 Karro", "10 Karro").contains(luan(gjini, Lule.LuleType.KARRO)));
        assertEquals("Jan Spathi", luan(gjini, Lule.LuleType.SPATHI));
    }

    @Test
    public void paLulenHedhLetrenMePeshenMeTeVogel() {
        // With no Karro in hand, the expected card is 3 MAC rather than the Spathi or the Kupa.
        assertEquals("3 MAC", luan(ai("Kerr Spathi", "3 MAC", "9 Kupa"), Lule.LuleType.KARRO));
    }

    @Test
    public void kurNisLirshemParapelqenLetratPaKosto() {
        // On a free lead, 7 MAC is expected over Qupe Spathi and 5 Kupa, and 5 Kupa over Kerr MAC
        // and Qupe Kupa. A lone Qupe Kupa is still played.
        assertEquals("7 MAC", luan(ai("Qupe Spathi", "5 Kupa", "7 MAC"), Lule.LuleType.CATEDUASHTI));
        assertEquals("5 Kupa", luan(ai("Kerr MAC", "Qupe Kupa", "5 Kupa"), Lule.LuleType.CATEDUASHTI));
        assertEquals("Qupe Kupa", luan(ai("Qupe Kupa"), Lule.LuleType.CATEDUASHTI));
    }

    @Test
    public void budallaNisNdjekDheHedhSiAi() {
        List<Leter> letrat = dora("2 Karro", "9 Kupa", "3 Kupa", "Kerr Spathi", "6 MAC");
        BaseLojtar budalla = ulu(new AiLojtarBudalla("Gjoni", tavolina, tavolina, BaseLojtar.DREJTIMI.LART), letrat);

        assertEquals("2 Karro", luan(budalla, Lule.LuleType.NIS_ME_DYSH_KARRO));
        assertEquals("3 Kupa", luan(budalla, Lule.LuleType.KUPA));
        assertEquals("6 MAC", luan(budalla, Lule.LuleType.KARRO));
        String eLire = luan(budalla, Lule.LuleType.CATEDUASHTI);
        assertTrue(Arrays.asList("9 Kupa", "Kerr Spathi").contains(eLire));
        assertFalse(letrat.contains(leter(eLire)));
        // Five cards were dealt and four played, so one stays in the live list.
        assertEquals(1, letrat.size());
    }
}
