/*
 * Simpler computer player with the same turn flow as AiLojtar, written inline in doraJote. It
 * reports the turn, plays the eshteDyshiKarro card when opening, and plays any card at random on a
 * free lead, with no filtering. Otherwise it follows suit the same way AiLojtar does. Cards leave
 * the hand through luajLetren, which notifies the game before removing the card from mLetrat.
 */
package com.dalredor.a5katsh.model.lojtari;

import com.dalredor.a5katsh.events.GameEventInterface;
import com.dalredor.a5katsh.events.LojtariViewInterface;
import com.dalredor.a5katsh.model.letra.Leter;
import com.dalredor.a5katsh.model.letra.LeterComparator;
import com.dalredor.a5katsh.model.letra.Lule;
import com.dalredor.a5katsh.utils.Utils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class AiLojtarBudalla extends BaseLojtar {

    public AiLojtarBudalla(String name, LojtariViewInterface lojtariUi, GameEventInterface gameEventInterface, DREJTIMI drejtimi) {
        super(name, lojtariUi, gameEventInterface, drejtimi);
    }

    private void luajLetren(Leter letra) {
        // Notifies the game while the card is still in mLetrat, then removes it.
        mGameEventInterface.playedCard(letra, this);
        mLetrat.remove(letra);
    }

    @Override
    public void doraJote(Lule.LuleType lulja) {
        mGameEventInterface.moriDoren(this);

        if (lulja == Lule.LuleType.NIS_ME_DYSH_KARRO) {
            Utils.log("AI - nis me dysh");

            // If no card is the eshteDyshiKarro card, nothing is played.
            for (Leter l : mLetrat) {
                if (l.eshteDyshiKarro()) {
                    luajLetren(l);
                    break;
                }
            }

        } else if (lulja == Lule.LuleType.CATEDUASHTI) {
            Utils.log("AI - nis me ca te duash ti");

            //rastesisht
            Random randomGenerator = new Random();
            // Any card of the hand, chosen uniformly; an empty hand makes nextInt throw.
            int posCfardo = randomGenerator.nextInt(mLetrat.size());

            Leter l = mLetrat.get(posCfardo);
            luajLetren(l);

        } else {
            Utils.log("AI - luaj tipin :" + lulja);

            List<Leter> letraKandidate = getLetraByLule(lulja);
            Collections.sort(letraKandidate, new LeterComparator());

            // With no card of the suit, getLetraKeqe picks the lowest-weight card from the full
            // hand.
            if (letraKandidate.size() == 0) {
                Utils.log("AI - dorovit");
                luajLetren(getLetraKeqe());
            } else {
                // KUPA and MAC play index 0 of the LeterComparator order; other suits play a
                // random candidate.
                if (lulja == Lule.LuleType.KUPA) {
                    Utils.log("AI - luj kupen me te vogel");
                    luajLetren(letraKandidate.get(0));
                } else if (lulja == Lule.LuleType.MAC) {
                    Utils.log("AI - luj macin me te vogel");
                    luajLetren(letraKandidate.get(0));
                } else {
                    Utils.log("AI - luj random te lues: " + lulja);
                    Random randomGenerator = new Random();
                    int posCfardo = randomGenerator.nextInt(letraKandidate.size());
                    luajLetren(letraKandidate.get(posCfardo));
                }
            }
        }
    }
}
