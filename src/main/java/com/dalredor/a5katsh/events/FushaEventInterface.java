package com.dalredor.a5katsh.events;

import com.dalredor.a5katsh.model.letra.Leter;

/**
 * Told by the table when a trick is complete, with its cards in the order they were played.
 */
public interface FushaEventInterface {

    void mbaroiDora(Leter letra1, Leter letra2, Leter letra3, Leter letra4);
}
