/*
 * Checks the deal and card ordering. The first test checks four hands of 13, each sorted by
 * LeterComparator, that together cover the whole deck with no card repeated and start from the 2
 * of diamonds. The second test checks the order each comparator gives on a small mixed hand.
 */
package com.dalredor.a5katsh.model;

import static com.dalredor.a5katsh.model.Tavolina.dora;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalredor.a5katsh.model.letra.Leter;
import com.dalredor.a5katsh.model.letra.LeterComparator;
import com.dalredor.a5katsh.model.letra.LeterNegativeComparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LetraFactoryTest {

    @Test
    public void shperndanKaterDuarTe13TeRenditura() {
        LetraFactory factory = new LetraFactory();
        factory.shperndajLetrat();

        // 52 distinct cards across four hands of 13 means no card was dealt twice.
        Set<Leter> teShperndara = new HashSet<>();
        for (List<Leter> dora : Arrays.asList(factory.getLetratLojtari1(), factory.getLetratLojtari2(),
                factory.getLetratLojtari3(), factory.getLetratLojtari4())) {
            assertEquals(13, dora.size());
            // Each adjacent pair must be in order, equal counting as ordered.
            for (int i = 1; i < dora.size(); i++) {
                assertTrue(new LeterComparator().compare(dora.get(i - 1), dora.get(i)) <= 0);
            }
            teShperndara.addAll(dora);
        }
        assertEquals(52, teShperndara.size());
        assertEquals(new HashSet<>(factory.getLetrat()), teShperndara);
        assertEquals("2 Karro", factory.getLetraFillestare().getName());
        assertTrue(factory.getLetraFillestare().eshteDyshiKarro());
    }

    @Test
    public void renditjaSipasLulesPastajPeshesMeAsinTeFundit() {
        List<Leter> letrat = dora("1 Kupa", "Kerr MAC", "3 Karro", "1 Spathi", "2 Spathi", "Kerr Spathi");
        Collections.sort(letrat, new LeterComparator());
        // Grouped by suit in the order Spathi, Karro, MAC, Kupa, and within a suit by rank, with
        // the 1 after Kerr.
        assertEquals(dora("2 Spathi", "Kerr Spathi", "1 Spathi", "3 Karro", "Kerr MAC", "1 Kupa"), letrat);

        Collections.sort(letrat, new LeterNegativeComparator());
        // Kerr MAC and 1 Kupa lead, then the rest by rank regardless of suit: 2, 3, Kerr, 1.
        assertEquals(dora("Kerr MAC", "1 Kupa", "2 Spathi", "3 Karro", "Kerr Spathi", "1 Spathi"), letrat);
    }
}
