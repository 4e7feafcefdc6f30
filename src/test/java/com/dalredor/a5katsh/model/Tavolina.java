package com.dalredor.a5katsh.model;

import com.dalredor.a5katsh.events.GameEventInterface;
import com.dalredor.a5katsh.events.LojtariViewInterface;
import com.dalredor.a5katsh.model.letra.Leter;
import com.dalredor.a5katsh.model.lojtari.BaseLojtar;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's side of a player under test: writes down each turn taken and each card played. Cards
 * come from one deck and are named as Leter.getName() names them, e.g. "Kerr MAC" or "1 Spathi".
 */
public final class Tavolina implements GameEventInterface, LojtariViewInterface {

    private static final List<Leter> DEKU = new LetraFactory().getLetrat();

    public final List<String> ngjarjet = new ArrayList<>();

    public static Leter leter(String emri) {
        for (Leter leter : DEKU) {
            if (leter.getName().equals(emri)) {
                return leter;
            }
        }
        throw new IllegalArgumentException(emri);
    }

    public static List<Leter> dora(String... emrat) {
        List<Leter> dora = new ArrayList<>();
        for (String emri : emrat) {
            dora.add(leter(emri));
        }
        return dora;
    }

    @Override
    public void playedCard(Leter letra, BaseLojtar lojtari) {
        ngjarjet.add(lojtari.getName() + " luan " + letra.getName());
    }

    @Override
    public void moriDoren(BaseLojtar lojtari) {
        ngjarjet.add(lojtari.getName() + " merr doren");
    }

    @Override
    public void setName(String name) {
    }

    @Override
    public void setPike(String piket) {
    }

    @Override
    public void setPikeTotal(String piketTotal) {
    }

    @Override
    public void dorajote(boolean po) {
    }
}
