/*
 * Computer player that picks a card whenever it gets the turn and reports that card to the game.
 * doraJote first tells the game listener the turn was taken, then branches on the requested type.
 * The opening case plays the card for which eshteDyshiKarro is true, the free-lead case narrows
 * the hand by value and by two special cards before picking at random, and any other suit goes to
 * luajLeter. Each chosen card passes through luajLetren, which notifies playedCard and then
 * removes the card from the shared hand list mLetrat.
 */
package com.dalredor.a5katsh.model.lojtari;

import com.dalredor.a5katsh.events.GameEventInterface;
import com.dalredor.a5katsh.events.LojtariViewInterface;
import com.dalredor.a5katsh.model.letra.Leter;
import com.dalredor.a5katsh.model.letra.LeterComparator;
import com.dalredor.a5katsh.model.letra.LeterNegativeComparator;
import com.dalredor.a5katsh.model.letra.Lule;
import com.dalredor.a5katsh.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class AiLojtar extends BaseLojtar {

    public AiLojtar(String name, LojtariViewInterface lojtariUi, GameEventInterface gameEventInterface, DREJTIMI drejtimi) {
        super(name, lojtariUi, gameEventInterface, drejtimi);
    }

    /**
     * Calls playedCard while the card is still in mLetrat, and only then removes it (List.remove
     * matches by equals).
     */
    private void luajLetren(Leter letra) {
        mGameEventInterface.playedCard(letra, this);
        mLetrat.remove(letra);
    }

    @Override
    public void doraJote(Lule.LuleType lulja) {
        // The turn is announced before any card is played, so listeners see moriDoren before
        // playedCard.
        mGameEventInterface.moriDoren(this);

        if (lulja == Lule.LuleType.NIS_ME_DYSH_KARRO) {
            nisLojen();
        } else if (lulja == Lule.LuleType.CATEDUASHTI) {
            nisMeCaTeDuash();
        } else {
            luajLeter(lulja);
        }
    }

    /**
     * Luaj dyshin karro nese e ka.
     */
    private void nisLojen() {
        Utils.log("AI - nis me dysh");
        // If no card in the hand satisfies eshteDyshiKarro, the loop ends without playing
        // anything.
        for (Leter l : mLetrat) {
            if (l.eshteDyshiKarro()) {
                luajLetren(l);
                break;
            }
        }
    }

    private void luajRandomNeListe(List<Leter> luajNga) {
        Random randomGenerator = new Random();
        // Uniform index in [0, size); an empty list makes nextInt throw IllegalArgumentException,
        // so callers must pass a non-empty list. Example: size 3 gives 0, 1 or 2.
        int posCfardo = randomGenerator.nextInt(luajNga.size());
        Leter l1 = luajNga.get(posCfardo);
        luajLetren(l1);
    }

    /**
     * Nis me cfaredo letre: me pare nje me vlere jo negative, pastaj nje qe
     * s'eshte derri ose qupa kupe, perndryshe cfaredo.
     */
    private void nisMeCaTeDuash() {
        Utils.log("AI - nis me ca te duash ti");

        // Works on a copy so that sorting and filtering leave mLetrat untouched; only the last
        // fallback reads mLetrat directly.
        List<Leter> caKaMbet = new ArrayList<>();
        caKaMbet.addAll(mLetrat);
        Collections.sort(caKaMbet, new LeterNegativeComparator());

        //1. Nese ka plus...
        List<Leter> vetemPlus = vetemPlus(caKaMbet);
        if (vetemPlus.size() > 0) {
            luajRandomNeListe(vetemPlus);
        } else {
            //2. Nese nuk ka plus, luaj random pa derrin dhe qupen kupe.
            List<Leter> joderrenuse = vetemDerrEnusejo(caKaMbet);
            if (joderrenuse.size() > 0) {
                luajRandomNeListe(joderrenuse);
            } else {
                //3. Perndryshe luaj random nga te gjitha.
                luajRandomNeListe(mLetrat);
            }
        }
    }

    private List<Leter> vetemPlus(List<Leter> caKaMbet) {
        List<Leter> vetemPlus = new ArrayList<>();
        for (Leter l : caKaMbet) {
            // Keeps cards whose value exceeds -1. Example: values -1, 0 and 4 keep the last two.
            if (l.getVlera() > -1) {
                vetemPlus.add(l);
            }
        }

        return vetemPlus;
    }

    private List<Leter> vetemDerrEnusejo(List<Leter> caKaMbet) {
        List<Leter> joderrenuse = new ArrayList<>();
        for (Leter l : caKaMbet) {
            // A card is dropped if it is either the eshteQupakupe card or the eshteDerri card.
            if (!l.eshteQupakupe() && !l.eshteDerri()) {
                joderrenuse.add(l);
            }
        }

        return joderrenuse;
    }

    private void luajLeter(Lule.LuleType lulja) {
        Utils.log("AI - luaj tipin :" + lulja);

        List<Leter> letraKandidate = getLetraByLule(lulja);
        Collections.sort(letraKandidate, new LeterComparator());

        // With no card of the requested suit, the lowest-pesha card from the whole hand is played
        // instead.
        if (letraKandidate.size() == 0) {
            Utils.log("AI - dorovit");
            luajLetren(getLetraKeqe());
        } else {
            // KUPA and MAC play index 0 of the LeterComparator order; every other suit picks a
            // random candidate.
            if (lulja == Lule.LuleType.KUPA) {
                Utils.log("AI - luj kupen me te vogel");
                luajLetren(letraKandidate.get(0));
            } else if (lulja == Lule.LuleType.MAC) {
                Utils.log("AI - luj macin me te vogel");
                luajLetren(letraKandidate.get(0));
            } else {
                Utils.log("AI - luj random te lues: " + lulja);
                luajRandomNeListe(letraKandidate);
            }
        }
    }
}
