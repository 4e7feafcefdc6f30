/*
 * Human player: instead of choosing a card itself, it tells the hand view which type of card may
 * be played and waits for the view to report the choice. After each deal, init gives the view the
 * same hand list and a listener. That listener removes the chosen card and forwards it to the game
 * as coming from this player.
 */
package com.dalredor.a5katsh.model.lojtari;

import com.dalredor.a5katsh.events.GameEventInterface;
import com.dalredor.a5katsh.events.LetratDoraInterface;
import com.dalredor.a5katsh.events.LojtariViewInterface;
import com.dalredor.a5katsh.model.dora.Loja;
import com.dalredor.a5katsh.model.letra.Leter;
import com.dalredor.a5katsh.model.letra.LeterComparator;
import com.dalredor.a5katsh.model.letra.Lule;
import com.dalredor.a5katsh.utils.Utils;

import java.util.Collections;
import java.util.List;

public class TiLojtar extends BaseLojtar {
    private final LetratDoraInterface mDora;

    public TiLojtar(String name, LojtariViewInterface lojtariUi, LetratDoraInterface doraJoteInterface, GameEventInterface gameEventInterface, DREJTIMI drejtimi) {
        super(name, lojtariUi, gameEventInterface, drejtimi);
        mDora = doraJoteInterface;
    }

    @Override
    public void shperndajLetrat(List<Leter> letrat, Loja loja) {
        super.shperndajLetrat(letrat, loja);
        // Runs after every deal, so the view gets the new hand list and a fresh listener.
        init();
    }

    private void init() {
        mDora.setLetrat(mLetrat);
        mDora.setGameEventInterface(new GameEventInterface() {
            @Override
            public void playedCard(Leter letra, BaseLojtar lojtari) {
                // Removes the card before forwarding, and always reports TiLojtar.this rather than
                // the lojtari argument passed by the view.
                mLetrat.remove(letra);
                mGameEventInterface.playedCard(letra, TiLojtar.this);
            }

            @Override
            public void moriDoren(BaseLojtar lojtari) {

            }
        });
    }

    @Override
    public void doraJote(Lule.LuleType lulja) {
        mGameEventInterface.moriDoren(this);

        if (lulja == Lule.LuleType.NIS_ME_DYSH_KARRO || lulja == Lule.LuleType.CATEDUASHTI) {
            Utils.log("********* TI: dysh karro ose ca te duash");
            mDora.doraJote(lulja);
        } else {
            List<Leter> letraKandidate = getLetraByLule(lulja);
            Utils.log("********* TI: mund te luash" + letraKandidate.size() + " lulja:" + lulja);
            Collections.sort(letraKandidate, new LeterComparator());
            // With no card of the requested suit, the view is opened to any card, as on a free
            // lead.
            if (letraKandidate.size() == 0) {
                Utils.log("********* TI: mund te dorovisesh");
                //pa letra te lules se kerkuar, lejohet cfaredo letre
                mDora.doraJote(Lule.LuleType.CATEDUASHTI);
            } else {
                Utils.log("********* TI: ke ca luan");
                mDora.doraJote(lulja);
            }
        }
    }

}
