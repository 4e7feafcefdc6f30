/*
 * A card rank with a display name, an image-path name, a score that Leter.getVlera adds, and a
 * weight that decides trick winners and order within a suit.
 */
package com.dalredor.a5katsh.model.letra;

public class Numer {
	private final String emri;
	private final String emri_path;
	private final int vlera;
	/**
	 * Not final, but it is set only in the constructor.
	 */
	private int pesha;

	/**
	 * These are path names, not display names: LetraFactory pairs display name "1" with "ace" and
	 * "Qupe" with "queen". DY works against display names only because both are "2".
	 */
	public static final String AS = "ace";
	public static final String DY = "2";
	public static final String TRE = "3";
	public static final String KATER = "4";
	public static final String PESE = "5";
	public static final String GJASHTE = "6";
	public static final String SHTATE = "7";
	public static final String TETE = "8";
	public static final String NENTE = "9";
	public static final String DHJETE = "10";
	public static final String JAN = "jack";
	public static final String QUPE = "queen";
	public static final String KERR = "king";

	public Numer(String emri, String path, int vlera, int pesha) {
		this.emri = emri;
		this.emri_path = path;
		this.vlera = vlera;
		this.pesha = pesha;
	}

	public String getEmri() {
		return emri;
	}

	public String getEmri_path() {
		return emri_path;
	}

	public int getVlera() {
		return vlera;
	}

	public int getPesha() {
		return pesha;
	}

}
