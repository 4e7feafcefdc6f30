/*
 * Contract between LojaPresenter and the game screen: the four player seat views, the human
 * player's hand, the playing field, the score view, and pause/resume hooks.
 */
package com.dalredor.a5katsh.mvp;

import com.dalredor.a5katsh.events.FushaInterface;
import com.dalredor.a5katsh.events.LetratDoraInterface;
import com.dalredor.a5katsh.events.LojtariViewInterface;

public interface LojaView {

    public LojtariViewInterface getLojtari1();
    public LojtariViewInterface getLojtari2();
    public LojtariViewInterface getLojtari3();
    public LojtariViewInterface getLojtari4();
    public LetratDoraInterface getDora();
    FushaInterface getFusha();
    PiketView getPiketView();

    void onResume();
    void onPause();
}
