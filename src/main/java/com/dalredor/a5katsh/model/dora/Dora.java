/*
 * Represents one trick: four cards and the players who played them, in order, with the first card
 * leading. The score and the winner are worked out in the constructor. llogaritDoren adds up the
 * card values plus 2 and picks the highest-weighted card of the lead suit. The remaining methods
 * report whether any Kupa card, the MAC Kerr or the Kupa Qupe is among the four.
 */
package com.dalredor.a5katsh.model.dora;

import com.dalredor.a5katsh.model.letra.Leter;
import com.dalredor.a5katsh.model.letra.Lule;
import com.dalredor.a5katsh.model.lojtari.BaseLojtar;
import com.dalredor.a5katsh.utils.Utils;

public class Dora {

	public BaseLojtar lojtari1;
	public BaseLojtar lojtari2;
	public BaseLojtar lojtari3;
	public BaseLojtar lojtari4;

	public Leter letra1;
	public Leter letra2;
	public Leter letra3;
	public Leter letra4;

	/**
	 * For example, Kerr of MAC (-16) with three zero-value cards gives -16 + 2 = -14.
	 */
	private int pike;

	private BaseLojtar mFituesi;

	public Dora(Leter l1, Leter l2, Leter l3, Leter l4, BaseLojtar lojtari1, BaseLojtar lojtari2, BaseLojtar lojtari3, BaseLojtar lojtari4) {

		letra1 = l1;
		letra2 = l2;
		letra3 = l3;
		letra4 = l4;
		this.lojtari1 = lojtari1;
		this.lojtari2 = lojtari2;
		this.lojtari3 = lojtari3;
		this.lojtari4 = lojtari4;
		// Runs immediately; if the public fields are reassigned, call it again to refresh pike and
		// the winner.
		llogaritDoren();
	}

	public void llogaritDoren() {
		// Reset so that a repeated call does not add to the old total.
		pike = 0;

		pike += letra1.getVlera();
		pike += letra2.getVlera();
		pike += letra3.getVlera();
		pike += letra4.getVlera();

		// A fixed 2 is added to every trick, whatever the cards.
		pike += 2;

		Utils.log("llogaritDoren Dora 1:" + letra1.getName() + " - " + lojtari1.getName());
		Utils.log("llogaritDoren Dora 2:" + letra2.getName() + " - " + lojtari2.getName());
		Utils.log("llogaritDoren Dora 3:" + letra3.getName() + " - " + lojtari3.getName());
		Utils.log("llogaritDoren Dora 4:" + letra4.getName() + " - " + lojtari4.getName());

		// the highest card of the leading suit wins the hand
		mFituesi = lojtari1;
		// A card of a different suit never wins, whatever its weight.
		Leter letraFituese = letra1;

		// Each check compares against the best card so far, and the comparison is strict. With
		// lead-suit weights 5, 9 and 7, lojtari2 keeps the win because 7 is not above 9, and ties
		// stay with the earlier player.
		if (letraFituese.getPesha() < letra2.getPesha() && letra1.getLule().getType() == letra2.getLule().getType()) {
			mFituesi = lojtari2;
			letraFituese = letra2;
		}

		if (letraFituese.getPesha() < letra3.getPesha() && letra1.getLule().getType() == letra3.getLule().getType()) {
			mFituesi = lojtari3;
			letraFituese = letra3;
		}

		if (letraFituese.getPesha() < letra4.getPesha() && letra1.getLule().getType() == letra4.getLule().getType()) {
			mFituesi = lojtari4;
		}

		Utils.log("llogaritDoren Dora:" + pike + " fituar nga " + mFituesi.getName());
	}

	public BaseLojtar getFituesi() {
		return mFituesi;
	}

	public int getPike() {
		return pike;
	}

	public boolean kaKupa() {
		boolean kaKupa = false;

		if (letra1.getLule().getType() == Lule.LuleType.KUPA) {
			kaKupa = true;
		}

		if (letra2.getLule().getType() == Lule.LuleType.KUPA) {
			kaKupa = true;
		}

		if (letra3.getLule().getType() == Lule.LuleType.KUPA) {
			kaKupa = true;
		}

		if (letra4.getLule().getType() == Lule.LuleType.KUPA) {
			kaKupa = true;
		}
		return kaKupa;
	}

	/**
	 * True only when the same trick holds both the MAC Kerr and the Kupa Qupe.
	 */
	public boolean derrMeNuse() {
		boolean derr = kaDerr();
		boolean nuse = kaQupenKupe();
		return (derr && nuse);

	}

	/**
	 * Each card is tested through Leter.eshteDerri, which matches display names.
	 */
	public boolean kaDerr() {
		boolean derr = false;

		if (letra1.eshteDerri()) {
			derr = true;
		}

		if (letra2.eshteDerri()) {
			derr = true;
		}

		if (letra3.eshteDerri()) {
			derr = true;
		}

		if (letra4.eshteDerri()) {
			derr = true;
		}
		return derr;
	}

	public boolean kaQupenKupe() {
		boolean nuse = false;

		if (letra1.eshteQupakupe()) {
			nuse = true;
		}

		if (letra2.eshteQupakupe()) {
			nuse = true;
		}

		if (letra3.eshteQupakupe()) {
			nuse = true;
		}

		if (letra4.eshteQupakupe()) {
			nuse = true;
		}
		return nuse;
	}

}
