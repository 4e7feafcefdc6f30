/*
 * Holds two Loja rounds: the first addDora fills mLoja1 and later calls overwrite mLoja2;
 * mbaroiKati is true once both are set.
 */
package com.dalredor.a5katsh.model.dora;

public class Kati {

	private Loja mLoja1;
	private Loja mLoja2;

	public boolean mbaroiKati() {
		return (mLoja1 != null && mLoja2 != null);
	}

	public void addDora(Loja loja) {
		if (mLoja1 == null) {
			mLoja1 = loja;
		} else {
			mLoja2 = loja;
		}
	}

	public Loja getLoja1() {
		return mLoja1;
	}

	public Loja getLoja2() {
		return mLoja2;
	}

	public Loja getLoja() {
		return mLoja2 != null ? mLoja2 : mLoja1;
	}

}
