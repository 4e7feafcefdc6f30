/*
 * Sorts by score, most negative first, then by weight: MAC Kerr (-16) precedes Kupa Qupe (-6).
 */
package com.dalredor.a5katsh.model.letra;

import java.util.Comparator;

public class LeterNegativeComparator implements Comparator<Leter> {

	@Override
	public int compare(Leter leter1, Leter leter2) {

		int sComp = Integer.compare(leter1.getVlera(), leter2.getVlera());

		if (sComp == 0) {
			sComp = Integer.compare(leter1.getPesha(), leter2.getPesha());
		}
		return sComp;
	}

}
