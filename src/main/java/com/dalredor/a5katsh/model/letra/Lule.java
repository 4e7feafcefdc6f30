/*
 * A suit with a display name, an image-path name, a score added to each of its cards and a sort
 * order for LeterComparator.
 */
package com.dalredor.a5katsh.model.letra;

public class Lule {

	private final String emri;
	private final String emri_path;
	private final int vlera;
	private final int order;

	public static enum LuleType {
		/**
		 * LetraFactory assigns only the first four values; Dora compares these types to decide
		 * which cards follow the lead suit.
		 */
		SPATHI, KUPA, KARRO, MAC, CATEDUASHTI, NIS_ME_DYSH_KARRO
	}

	private LuleType mLuleType;

	public LuleType getType() {
		return mLuleType;
	}

	public Lule(String emri, String path, int vlera, int order, LuleType type) {
		this.emri = emri;
		this.emri_path = path;
		this.vlera = vlera;
		this.order = order;
		mLuleType = type;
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

	public int getOrder() {
		return order;
	}

}
