package com.dalredor.a5katsh.model.letra;

import java.util.Comparator;

/**
 * Orders by penalty, most negative first: king of spades -16, queen of hearts -6, other queens -4,
 * hearts -2, then the rest. Ties are broken by weight.
 */
public class LeterNegativeComparator implements Comparator<Leter> {

	@Override
	public int compare(Leter leter1, Leter leter2) {

		Integer tipi1 = new Integer(leter1.getVlera());
		Integer tipi2 = new Integer(leter2.getVlera());
		int sComp = tipi1.compareTo(tipi2);

		if (sComp == 0) {
			Integer pesha1 = new Integer(leter1.getPesha());
			Integer pesha2 = new Integer(leter2.getPesha());
			sComp = pesha1.compareTo(pesha2);
		}
		return sComp;
	}

}
