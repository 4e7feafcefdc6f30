package com.dalredor.a5katsh.events;

import com.dalredor.a5katsh.model.letra.Leter;
import com.dalredor.a5katsh.model.letra.Lule;
import com.dalredor.a5katsh.model.lojtari.BaseLojtar;

/**
 * The table where the four cards of a trick are played.
 */
public interface FushaInterface {

    void doreEre(BaseLojtar.DREJTIMI drejtimi);

    boolean shtoLeter(Leter leter, BaseLojtar.DREJTIMI drejtimi);

    void setFushaEventInterface(FushaEventInterface fushaEventInterface);

    Lule.LuleType getDoraLuleType();
}
