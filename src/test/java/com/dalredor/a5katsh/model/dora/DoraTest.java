/*
 * Unit tests of the scoring model: card values; a trick's points, winner and flags; and when a
 * round of 13 tricks and a kati of two rounds end. One Tavolina serves as both event sink and view
 * for four AI players, which the tests only pass to Dora as the four seats.
 */
package com.dalredor.a5katsh.model.dora;

import static com.dalredor.a5katsh.model.Tavolina.leter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalredor.a5katsh.model.Tavolina;
import com.dalredor.a5katsh.model.lojtari.AiLojtar;
import com.dalredor.a5katsh.model.lojtari.BaseLojtar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoraTest {

    private final Tavolina tavolina = new Tavolina();
    private final BaseLojtar gjini = lojtar("Gjini");
    private final BaseLojtar gjoni = lojtar("Gjoni");
    private final BaseLojtar gjeka = lojtar("Gjeka");
    private final BaseLojtar ti = lojtar("Ti");

    /**
     * The i-th player passed to Dora owns the i-th card.
     */
    private BaseLojtar lojtar(String emri) {
        return new AiLojtar(emri, tavolina, tavolina, BaseLojtar.DREJTIMI.LART);
    }

    @Test
    public void vleratELetrave() {
        // Kerr MAC is -16 and Qupe Kupa -6, other Qupe -4, 5 Kupa -2, and the last two cards shown
        // are 0.
        assertEquals(-16, leter("Kerr MAC").getVlera());
        assertEquals(-6, leter("Qupe Kupa").getVlera());
        assertEquals(-4, leter("Qupe Spathi").getVlera());
        assertEquals(-4, leter("Qupe MAC").getVlera());
        assertEquals(-2, leter("5 Kupa").getVlera());
        assertEquals(0, leter("1 MAC").getVlera());
        assertEquals(0, leter("Kerr Karro").getVlera());
    }

    @Test
    public void pikeDheFituesiIDores() {
        Dora dora = new Dora(leter("5 Kupa"), leter("Qupe Kupa"), leter("1 MAC"), leter("Kerr MAC"), gjini, gjoni, gjeka, ti);
        // -16 - 6 - 2 + 0 + 2 gives -22, since 1 MAC is worth nothing.
        assertEquals(-16 - 6 - 2 + 2, dora.getPike());
        assertSame("the highest heart wins; a spade never does", gjoni, dora.getFituesi());
        assertTrue(dora.kaKupa());
        // Kerr MAC and Qupe Kupa are in the same trick.
        assertTrue(dora.derrMeNuse());

        Dora eLire = new Dora(leter("10 Spathi"), leter("2 Spathi"), leter("1 Karro"), leter("9 Spathi"), gjini, gjoni, gjeka, ti);
        // No card here has a value, so only the base 2 remains.
        assertEquals(2, eLire.getPike());
        // 10 Spathi is led and beats 2 and 9 of the same suit; 1 Karro is off-suit.
        assertSame(gjini, eLire.getFituesi());
        assertFalse(eLire.kaKupa());

        Dora eFundit = new Dora(leter("3 Karro"), leter("Kerr Kupa"), leter("Jan Karro"), leter("1 Karro"), gjini, gjoni, gjeka, ti);
        // Karro is led and the 1 outranks Jan and 3, so the fourth seat wins; Kerr Kupa is
        // off-suit.
        assertSame(ti, eFundit.getFituesi());
        assertFalse("the king of spades alone is no derr me nuse", new Dora(leter("2 MAC"), leter("Kerr MAC"),
                leter("3 MAC"), leter("4 MAC"), gjini, gjoni, gjeka, ti).derrMeNuse());
    }

    @Test
    public void lojaMbaronPas13DuarsheKatiPasDyLojrash() {
        Loja loja = new Loja();
        Dora dora = new Dora(leter("10 Spathi"), leter("2 Spathi"), leter("1 Karro"), leter("9 Spathi"), gjini, gjoni, gjeka, ti);
        for (int i = 0; i < 12; i++) {
            loja.addDora(dora);
        }
        // Twelve tricks are not enough, even when the same trick is added repeatedly.
        assertFalse(loja.doraFundit());
        loja.addDora(dora);
        assertTrue(loja.doraFundit());

        Kati kati = new Kati();
        // A kati has no current round until one is added.
        assertNull(kati.getLoja());
        kati.addDora(loja);
        assertFalse(kati.mbaroiKati());
        Loja eDyta = new Loja();
        kati.addDora(eDyta);
        assertTrue(kati.mbaroiKati());
        // getLoja returns the round added last.
        assertSame(eDyta, kati.getLoja());
    }
}
