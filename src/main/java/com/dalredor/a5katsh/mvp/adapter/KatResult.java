/*
 * Holds the points of four users for one Kati, which is made of up to two Loja. Points come from
 * PiketManager.calculatePoints, which must return at least four entries, with index i meaning user
 * i+1. Per-Loja points and their per-user sums are stored in fields and recomputed whenever
 * setLoja changes a slot. The getters only read these stored values.
 */
package com.dalredor.a5katsh.mvp.adapter;

import com.dalredor.a5katsh.model.dora.Kati;
import com.dalredor.a5katsh.model.dora.Loja;
import com.dalredor.a5katsh.mvp.PiketManager;
import com.dalredor.a5katsh.utils.Utils;

public class KatResult {
	private int loja_1_user_1;
	private int loja_1_user_2;
	private int loja_1_user_3;
	private int loja_1_user_4;

	private int loja_2_user_1;
	private int loja_2_user_2;
	private int loja_2_user_3;
	private int loja_2_user_4;

	private int kati_user_1;
	private int kati_user_2;
	private int kati_user_3;
	private int kati_user_4;

	private PiketManager mPiketManager;

	private Loja loja1;
	private Loja loja2;

	/**
	 * Both Loja come from the given object, and the points are computed right away, so the getters
	 * are valid as soon as the constructor returns.
	 */
	public KatResult(Kati k, PiketManager piketManager) {
		loja1 = k.getLoja1();
		loja2 = k.getLoja2();
		mPiketManager = piketManager;

		calculateResult();
	}

	/**
	 * An empty first slot takes the Loja. A different object goes into the second slot and
	 * replaces whatever was there. Passing the same reference as loja1 changes nothing, although
	 * the points are still recomputed.
	 */
	public void setLoja(Loja loja) {
		if (loja1 == null) {
			loja1 = loja;
		} else if (loja1 != loja) {
			loja2 = loja;
		}
		calculateResult();
	}

	public int nrLoje() {
		Utils.log("*************");
		Utils.log("loja1:" + loja1);
		Utils.log("loja2:" + loja2);
		Utils.log("*************");

		// The count depends only on loja2, so it is 1 whenever no second Loja is set.
		return loja2 == null ? 1 : 2;
	}

	private void calculateResult() {
		int[] piketLoja1 = mPiketManager.calculatePoints(loja1);
		loja_1_user_1 = piketLoja1[0];
		loja_1_user_2 = piketLoja1[1];
		loja_1_user_3 = piketLoja1[2];
		loja_1_user_4 = piketLoja1[3];

		// Without a second Loja the loja_2 fields keep their earlier values, which start at 0, so
		// the sums equal the first Loja's points.
		if (loja2 != null) {
			int[] piketLoja2 = mPiketManager.calculatePoints(loja2);
			loja_2_user_1 = piketLoja2[0];
			loja_2_user_2 = piketLoja2[1];
			loja_2_user_3 = piketLoja2[2];
			loja_2_user_4 = piketLoja2[3];
		}


		// If loja1 gives [10,0,5,3] and loja2 gives [2,4,0,0], the per-user totals become 12, 4, 5
		// and 3.
		kati_user_1 = loja_1_user_1 + loja_2_user_1;
		kati_user_2 = loja_1_user_2 + loja_2_user_2;
		kati_user_3 = loja_1_user_3 + loja_2_user_3;
		kati_user_4 = loja_1_user_4 + loja_2_user_4;
	}

	public int getLoja_1_user_1() {
		return loja_1_user_1;
	}

	public int getLoja_1_user_2() {
		return loja_1_user_2;
	}

	public int getLoja_1_user_3() {
		return loja_1_user_3;
	}

	public int getLoja_1_user_4() {
		return loja_1_user_4;
	}

	public int getLoja_2_user_1() {
		return loja_2_user_1;
	}

	public int getLoja_2_user_2() {
		return loja_2_user_2;
	}

	public int getLoja_2_user_3() {
		return loja_2_user_3;
	}

	public int getLoja_2_user_4() {
		return loja_2_user_4;
	}

	public int getKati_user_1() {
		return kati_user_1;
	}

	public int getKati_user_2() {
		return kati_user_2;
	}

	public int getKati_user_3() {
		return kati_user_3;
	}

	public int getKati_user_4() {
		return kati_user_4;
	}

}
