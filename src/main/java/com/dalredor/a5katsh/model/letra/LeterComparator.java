/*
 * Sorts by suit order, then rank weight, so within a suit "1" (weight 14) comes after "Kerr".
 */
package com.dalredor.a5katsh.model.letra;

import java.util.Comparator;

public class LeterComparator implements Comparator<Leter> {

	@Override
	public int compare(Leter leter1, Leter leter2) {

		int sComp = Integer.compare(leter1.getLule().getOrder(), leter2.getLule().getOrder());

		if (sComp == 0) {
			sComp = Integer.compare(leter1.getPesha(), leter2.getPesha());
		}
		return sComp;
	}
}
