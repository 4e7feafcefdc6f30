/*
 * Builds a 52-card deck from four suits and thirteen ranks, keeps the two of the "Karro" suit as
 * the starting card, and deals the whole deck at random into four hands. The constructor fills
 * letrat once. Each shperndajLetrat call clears the four hand lists, refills them and then sorts
 * each one with LeterComparator. The getters return those same list objects, so a new deal changes
 * them in place, and they stay empty until shperndajLetrat is first called.
 */
package com.dalredor.a5katsh.model;

import com.dalredor.a5katsh.model.letra.Leter;
import com.dalredor.a5katsh.model.letra.LeterComparator;
import com.dalredor.a5katsh.model.letra.Lule;
import com.dalredor.a5katsh.model.letra.Numer;
import com.dalredor.a5katsh.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class LetraFactory {

	/**
	 * The full deck in suit-major order: all thirteen ranks of Spathi, then Kupa, Karro and MAC.
	 * Dealing never reorders it.
	 */
	private ArrayList<Leter> letrat = new ArrayList<Leter>();
	private List<Leter> lojtari1 = new ArrayList<Leter>();
	private List<Leter> lojtari2 = new ArrayList<Leter>();
	private List<Leter> lojtari3 = new ArrayList<Leter>();
	private List<Leter> lojtari4 = new ArrayList<Leter>();
	/**
	 * Set in the constructor to the card named "2" of "Karro"; it stays null if no such card is
	 * built.
	 */
	private Leter dyshiKarro;

	public LetraFactory() {

		// The fourth argument is the LeterComparator sort order, giving Spathi, Karro, MAC, Kupa;
		// the third is added to every card's value, so each Kupa card starts at -2.
		List<Lule> lule = new ArrayList<Lule>() {
			{
				add(new Lule("Spathi", Leter.SPATHI, 0, 0, Lule.LuleType.SPATHI));
				add(new Lule("Kupa", Leter.KUPA, -2, 3, Lule.LuleType.KUPA));
				add(new Lule("Karro", Leter.KARRO, 0, 1, Lule.LuleType.KARRO));
				add(new Lule("MAC", Leter.MAC, 0, 2, Lule.LuleType.MAC));
			}
		};

		// The last argument is the trick weight, so "1" weighs 14 and beats "Kerr" at 13; only
		// "Qupe" has a non-zero value, -4.
		List<Numer> numrat = new ArrayList<Numer>() {
			{
				add(new Numer("1", Numer.AS, 0, 14));
				add(new Numer("2", Numer.DY, 0, 2));
				add(new Numer("3", Numer.TRE, 0, 3));
				add(new Numer("4", Numer.KATER, 0, 4));
				add(new Numer("5", Numer.PESE, 0, 5));
				add(new Numer("6", Numer.GJASHTE, 0, 6));
				add(new Numer("7", Numer.SHTATE, 0, 7));
				add(new Numer("8", Numer.TETE, 0, 8));
				add(new Numer("9", Numer.NENTE, 0, 9));
				add(new Numer("10", Numer.DHJETE, 0, 10));
				add(new Numer("Jan", Numer.JAN, 0, 11));
				add(new Numer("Qupe", Numer.QUPE, -4, 12));
				add(new Numer("Kerr", Numer.KERR, 0, 13));
			}
		};

		for (Lule l : lule) {
			for (Numer n : numrat) {
				Leter ere = new Leter(l, n);
				letrat.add(ere);

				// Matches on display names; DY is "2", the same as the display name of the rank
				// built above.
				if ("Karro".equalsIgnoreCase(l.getEmri()) && Numer.DY.equalsIgnoreCase(n.getEmri())) {
					dyshiKarro = ere;
				}
			}
		}
	}

	public List<Leter> getLetrat() {
		return letrat;
	}

	public void shperndajLetrat() {
		lojtari1.clear();
		lojtari2.clear();
		lojtari3.clear();
		lojtari4.clear();

		// The working copy loses one card per draw, so letrat itself is never emptied.
		ArrayList<Leter> letratMbetura = new ArrayList<Leter>(letrat.size());
		Utils.log("---- letrat:" + letrat.size());
		letratMbetura.addAll(letrat);
		Utils.log("---- letrat:" + letratMbetura.size());
		List<Leter> next = lojtari1;

		Random rand = new Random();

		// Runs once per card, and i always equals the remaining count, so nextInt never gets a
		// zero bound; with 52 cards each hand ends with 13.
		for (int i = letrat.size(); i > 0; i--) {

			Utils.log("---- i:" + i + " mbetura:" + letratMbetura.size());
			int cfardo = rand.nextInt(letratMbetura.size());
			Utils.log("---- cafrdo:" + cfardo);
			next.add(letratMbetura.get(cfardo));
			// Removes by equality. Leter shows no equals override and each card object appears
			// once, so exactly the drawn card goes.
			letratMbetura.remove(letratMbetura.get(cfardo));

			// deal round-robin to the four players
			if (next == lojtari1) {
				// Hands receive cards in turn 1, 2, 3, 4, then back to 1.
				next = lojtari2;
			} else if (next == lojtari2) {
				next = lojtari3;
			} else if (next == lojtari3) {
				next = lojtari4;
			} else {
				next = lojtari1;
			}
		}
		Utils.log("-------------------- u shperndane letrat-------------------");
		Utils.log("---- lojtari 1 nr letra:" + lojtari1.size());
		for (Leter l : lojtari1) {
			Utils.log("- lojtari 1:" + l.getName());
		}
		Utils.log("---- lojtari 2 nr letra:" + lojtari2.size());
		for (Leter l : lojtari2) {
			Utils.log("- lojtari 2:" + l.getName());
		}
		Utils.log("---- lojtari 3 nr letra:" + lojtari3.size());
		for (Leter l : lojtari3) {
			Utils.log("- lojtari 3:" + l.getName());
		}
		Utils.log("---- lojtari 4 nr letra:" + lojtari4.size());
		for (Leter l : lojtari4) {
			Utils.log("- lojtari 4:" + l.getName());
		}

		// Sorting happens after the logging, so the log shows deal order.
		Collections.sort(lojtari1, new LeterComparator());
		Collections.sort(lojtari2, new LeterComparator());
		Collections.sort(lojtari3, new LeterComparator());
		Collections.sort(lojtari4, new LeterComparator());
	}

	public List<Leter> getLetratLojtari1() {
		return lojtari1;
	}

	public List<Leter> getLetratLojtari2() {
		return lojtari2;
	}

	public List<Leter> getLetratLojtari3() {
		return lojtari3;
	}

	public List<Leter> getLetratLojtari4() {
		return lojtari4;
	}

	/**
	 * The same object that was dealt into one of the four hands.
	 */
	public Leter getLetraFillestare() {
		return dyshiKarro;
	}

}
