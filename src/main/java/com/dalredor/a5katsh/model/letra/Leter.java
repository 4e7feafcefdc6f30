/*
 * A card made of one suit and one rank, from which it derives its score, trick weight, display
 * name and image name.
 */
package com.dalredor.a5katsh.model.letra;

public class Leter {

	private final Lule mLule;
	private final Numer mNumer;

	public static final String KUPA = "hearts";
	public static final String KARRO = "diamonds";
	public static final String SPATHI = "clubs";
	public static final String MAC = "spades";

	public Leter(Lule l, Numer n) {
		mLule = l;
		mNumer = n;
	}

	/**
	 * The MAC Kerr is fixed at -16 in place of the sum. Other cards add suit and rank values, so
	 * Kupa Qupe scores -2 + -4 = -6 and every other Kupa card scores -2.
	 */
	public int getVlera() {
		// Compares path names ("spades", "king"), whereas eshteDerri compares display names.
		if (mLule.getEmri_path().equalsIgnoreCase(MAC) && mNumer.getEmri_path().equalsIgnoreCase(Numer.KERR)) {
			return -16;
		}
		return mLule.getVlera() + mNumer.getVlera();
	}

	public String getName() {
		return mNumer.getEmri() + " " + mLule.getEmri();
	}

	public String getImgName() {

		// For example, Kupa Qupe gives "card_queen_of_hearts".
		return "card_" + mNumer.getEmri_path() + "_of_" + mLule.getEmri_path();

	}

	public int getPesha() {
		return mNumer.getPesha();
	}

	public Lule getLule() {
		return mLule;
	}

	public boolean eshteDyshiKarro() {
		return ("Karro".equalsIgnoreCase(mLule.getEmri()) && Numer.DY.equalsIgnoreCase(mNumer.getEmri()));
	}

	public boolean eshteDerri() {
		return ("MAC".equalsIgnoreCase(mLule.getEmri()) && "Kerr".equalsIgnoreCase(mNumer.getEmri()));
	}

	public boolean eshteQupakupe() {
		return ("Kupa".equalsIgnoreCase(mLule.getEmri()) && "Qupe".equalsIgnoreCase(mNumer.getEmri()));
	}
}
