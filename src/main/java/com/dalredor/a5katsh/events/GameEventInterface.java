package com.dalredor.a5katsh.events;

import com.dalredor.a5katsh.model.letra.Leter;
import com.dalredor.a5katsh.model.lojtari.BaseLojtar;

/**
 * What a player reports to the game: the card it played and that it took the turn.
 */
public interface GameEventInterface {

    void playedCard(Leter letra, BaseLojtar lojtari);

    void moriDoren(BaseLojtar lojtari);
}
