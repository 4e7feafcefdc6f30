package com.dalredor.a5katsh.model.letra;

import java.util.Comparator;

/**
 * Orders by suit sort position, then by weight, so an ace sorts after the king of its suit.
 */
public class LeterComparator implements Comparator<Leter> {

	@Override
	public int compare(Leter leter1, Leter leter2) {

		Integer tipi1 = new Integer(leter1.getLule().getOrder());
		Integer tipi2 = new Integer(leter2.getLule().getOrder());
		int sComp = tipi1.compareTo(tipi2);

		if (sComp == 0) {
			Integer pesha1 = new Integer(leter1.getPesha());
			Integer pesha2 = new Integer(leter2.getPesha());
			sComp = pesha1.compareTo(pesha2);
		}
		return sComp;
	}
}
