/*
 * Collects one round's tricks in order; doraFundit is true only at exactly thirteen, one trick per
 * card in a dealt hand.
 */
package com.dalredor.a5katsh.model.dora;

import java.util.ArrayList;
import java.util.List;

public class Loja {
	private final static int MAX_DUAR = 13;
	private final List<Dora> mDuar = new ArrayList<Dora>();

	public void addDora(Dora dora) {
		mDuar.add(dora);
	}

	public boolean doraFundit() {
		return (mDuar.size() == MAX_DUAR);
	}

	public List<Dora> getDuar() {
		return mDuar;
	}

}
