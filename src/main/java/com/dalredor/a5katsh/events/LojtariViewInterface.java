package com.dalredor.a5katsh.events;

/**
 * A player's panel: name, points of the round, total points and the turn highlight.
 */
public interface LojtariViewInterface {

    void setName(String name);

    void setPike(String piket);

    void setPikeTotal(String piketTotal);

    void dorajote(boolean po);
}
