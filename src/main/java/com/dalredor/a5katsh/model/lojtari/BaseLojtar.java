/*
 * Shared state and helpers for all players: the current hand, a snapshot of the dealt hand, the
 * seat direction, the view and game listeners, and a link to the next player. Construction pushes
 * the name to the view. shperndajLetrat must then run before any kaDerrin, kaQupenKupe or kaLetren
 * query, because these read the snapshot, which is null until a deal. Subclasses decide how to
 * play in doraJote, using getLetraByLule and getLetraKeqe to choose among the cards still held.
 */
package com.dalredor.a5katsh.model.lojtari;

import com.dalredor.a5katsh.events.GameEventInterface;
import com.dalredor.a5katsh.events.LojtariViewInterface;
import com.dalredor.a5katsh.model.dora.Loja;
import com.dalredor.a5katsh.model.letra.Leter;
import com.dalredor.a5katsh.model.letra.Lule;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLojtar {

    protected List<Leter> mLetrat;
    /**
     * Copy taken at deal time and not touched by plays, so the ka* queries answer about the dealt
     * hand.
     */
    protected List<Leter> mLetratOrigjinale;
    //loja ku behet hedhja
    private Loja mLoja;

    protected DREJTIMI mDrejtimi;

    protected final LojtariViewInterface mLojtariUi;
    protected final GameEventInterface mGameEventInterface;
    protected final String mName;

    private BaseLojtar mNextLojtar;

    public BaseLojtar(String name, LojtariViewInterface lojtariUi, GameEventInterface gameEventInterface, DREJTIMI drejtimi) {
        mName = name;
        mLojtariUi = lojtariUi;
        mGameEventInterface = gameEventInterface;
        mDrejtimi = drejtimi;

        // Runs inside the superclass constructor, before any subclass constructor body, so
        // lojtariUi must already be non-null.
        startGame();
    }

    /**
     * Merr letrat e shperndara dhe ruan nje kopje te tyre origjinale.
     */
    public void shperndajLetrat(List<Leter> letrat, Loja loja) {
        mLetratOrigjinale = new ArrayList<>();

        // The caller's list is kept rather than copied, so later removals shrink that same list.
        mLetrat = letrat;
        mLetratOrigjinale.addAll(mLetrat);
        mLoja = loja;
    }

    /**
     * Shfaq piket ne tabele.
     */
    public void updatePiket(int piket, int piketTotal) {
        mLojtariUi.setPike("" + piket);
        mLojtariUi.setPikeTotal("" + piketTotal);
    }

    //nese derri ishte ne letrat e shperndara
    public boolean kaDerrin() {
        for (Leter l : mLetratOrigjinale) {
            if (l.eshteDerri()) {
                return true;
            }
        }

        return false;
    }

    //nese qupa kupe ishte ne letrat e shperndara
    public boolean kaQupenKupe() {
        for (Leter l : mLetratOrigjinale) {
            if (l.eshteQupakupe()) {
                return true;
            }
        }

        return false;
    }

    void startGame() {
        mLojtariUi.setName(mName);
    }

    public String getName() {
        return mName;
    }

    public DREJTIMI getDrejtimi() {
        return mDrejtimi;
    }

    public void setNextLojtar(BaseLojtar nextLojtar) {
        mNextLojtar = nextLojtar;
    }

    public BaseLojtar getNextLojtar() {
        return mNextLojtar;
    }

    /**
     * Nese ka letren.
     */
    public boolean kaLetren(Leter letra) {
        // Checked with equals against the dealt snapshot, so the result stays true after the card
        // has been played.
        return mLetratOrigjinale.contains(letra);
    }


    protected List<Leter> getLetraByLule(Lule.LuleType lulja) {
        // A fresh list is returned, so callers can sort it without reordering mLetrat.
        List<Leter> letraLule = new ArrayList<>();

        for (Leter l : mLetrat) {
            if (l.getLule().getType() == lulja) {
                letraLule.add(l);
            }
        }

        return letraLule;
    }

    /**
     * Kthen letren me peshen me te vogel, ose null nese s'ka letra.
     */
    protected Leter getLetraKeqe() {
        Leter keqja = null;

        for (Leter l : mLetrat) {
            //RULE: inicializohet ne pjesen e pare.
            if (keqja == null) {
                keqja = l;
                continue;
            }

            // Strict less-than keeps the first of equal weights. Example: weights 5, 2, 2 return
            // the first card of weight 2.
            if ((l.getPesha() < keqja.getPesha())) {
                keqja = l;
            }
        }

        return keqja;
    }


    /**
     * Only forwards the flag to the view; it is a separate method from the abstract doraJote,
     * which takes a suit.
     */
    public void dorajote(boolean poajo) {
        mLojtariUi.dorajote(poajo);
    }

    public abstract void doraJote(Lule.LuleType lulja);

    public enum DREJTIMI {
        MAJTAS,
        DJATHTAS,
        LART,
        POSHTE
    }
}
