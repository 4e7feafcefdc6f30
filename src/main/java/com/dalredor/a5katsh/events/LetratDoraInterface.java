package com.dalredor.a5katsh.events;

import com.dalredor.a5katsh.model.letra.Leter;
import com.dalredor.a5katsh.model.letra.Lule;

import java.util.List;

/**
 * The local player's hand: shows the cards and lets the player pick one when it is his turn.
 */
public interface LetratDoraInterface {

    void setLetrat(List<Leter> letrat);

    void doraJote(Lule.LuleType lulja);

    void setGameEventInterface(GameEventInterface gameEventInterface);
}
