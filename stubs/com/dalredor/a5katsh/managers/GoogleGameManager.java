/*
 * Stand-in for Play Games services (achievements, leaderboard, game events), which are not served
 * here and are not rebuilt. It keeps what the game reports and logs each call.
 */
package com.dalredor.a5katsh.managers;

import com.dalredor.a5katsh.utils.Utils;

import java.util.EnumSet;
import java.util.Set;

public class GoogleGameManager {

    public enum ARRITJE {
        SHITEDERRIN, SHIT_QUPEN, ASNJEKUPE, VETEMPLUS, DERMENUSE, LOJA_10, LOJRA_50, LOJRA_100
    }

    private final Set<ARRITJE> mArritjet = EnumSet.noneOf(ARRITJE.class);
    private int mPiket;

    public void unLockAchievement(ARRITJE arritje) {
        mArritjet.add(arritje);
        Utils.log("GoogleGameManager unLockAchievement: " + arritje);
    }

    public void submitScore(int piket) {
        mPiket = piket;
        Utils.log("GoogleGameManager submitScore: " + piket);
    }

    public void newGameEvent() {
        Utils.log("GoogleGameManager newGameEvent");
    }

    public Set<ARRITJE> getArritjet() {
        return mArritjet;
    }

    public int getPiket() {
        return mPiket;
    }
}
