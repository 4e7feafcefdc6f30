/*
 * Holds score state for one session. lojeEre stores the four players and the score view and zeroes
 * each player's display. updatePiketUsers builds one KatResult per Kati, sums the four running
 * totals, sends the rows to the PiketView, and gives each player its points for the current Loja
 * plus its running total. calculatePoints assigns each trick's points to its winner, compared by
 * identity against the players stored by lojeEre.
 */
package com.dalredor.a5katsh.mvp;

import com.dalredor.a5katsh.managers.GoogleGameManager;
import com.dalredor.a5katsh.model.dora.Dora;
import com.dalredor.a5katsh.model.dora.Kati;
import com.dalredor.a5katsh.model.dora.Loja;
import com.dalredor.a5katsh.model.lojtari.BaseLojtar;
import com.dalredor.a5katsh.mvp.adapter.KatResult;
import com.dalredor.a5katsh.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PiketManager {
    private PiketView mPiketView;
    private BaseLojtar mLojtari1;
    private BaseLojtar mLojtari2;
    private BaseLojtar mLojtari3;
    private BaseLojtar mLojtari4;

    /**
     * Must be called before updatePiketUsers or calculatePoints, which read the view and the
     * players stored here.
     */
    public void lojeEre(BaseLojtar lojtari1, BaseLojtar lojtari2, BaseLojtar lojtari3, BaseLojtar lojtari4, PiketView piketView) {
        mPiketView = piketView;
        mLojtari1 = lojtari1;
        mLojtari2 = lojtari2;
        mLojtari3 = lojtari3;
        mLojtari4 = lojtari4;
        mLojtari1.updatePiket(0,0);
        mLojtari2.updatePiket(0,0);
        mLojtari3.updatePiket(0,0);
        mLojtari4.updatePiket(0,0);
        mPiketView.setUsernames(mLojtari1.getName(), mLojtari2.getName(), mLojtari3.getName(), mLojtari4.getName());
    }

    /**
     * katet must be non-empty; an empty list throws at data.get. Totals add up every Kati; the
     * per-Loja figures come from loja alone.
     */
    public void updatePiketUsers(Loja loja, List<Kati> katet, GoogleGameManager gameManager, boolean mbaroi) {
        int piketTotal1 = 0;
        int piketTotal2 = 0;
        int piketTotal3 = 0;
        int piketTotal4 = 0;

        Utils.log("--updatePiketUsers--:"+ katet.size());

        List<KatResult> data = new ArrayList<KatResult>();
        for(Kati k : katet) {
            Utils.log("----kati:"+ k.toString());
            data.add(new KatResult(k, this));
        }

        // Only the last KatResult receives the current Loja, matching the presenter's rule that
        // the last Kati is the current one.
        data.get(data.size() - 1).setLoja(loja);

        for(KatResult kk : data) {
            piketTotal1 += kk.getKati_user_1();
            piketTotal2 += kk.getKati_user_2();
            piketTotal3 += kk.getKati_user_3();
            piketTotal4 += kk.getKati_user_4();
        }

        mPiketView.setData(data, piketTotal1, piketTotal2, piketTotal3, piketTotal4, loja, mbaroi);

        // The round figures come from calculatePoints, while the second argument of updatePiket is
        // the running total across all katet.
        int[] piket = calculatePoints(loja);

        mLojtari1.updatePiket(piket[0], piketTotal1);
        mLojtari2.updatePiket(piket[1], piketTotal2);
        mLojtari3.updatePiket(piket[2], piketTotal3);
        mLojtari4.updatePiket(piket[3], piketTotal4);

        // Only the fourth player's total is submitted, and this happens after every update, not
        // only at the end.
        gameManager.submitScore(piketTotal4);
    }

    /**
     * A null Loja yields four zeros. For example, one trick worth 5 won by the second player gives
     * {0, 5, 0, 0}.
     */
    public int[] calculatePoints(Loja loj) {
        int v1 = 0;
        int v2 = 0;
        int v3 = 0;
        int v4 = 0;

        Utils.log("-------------------calculatePoints--------------------");

        Utils.log("loj:"+loj);

        if(loj != null) {
            for(Dora dora : loj.getDuar()) {
                Utils.log("********************fituesi:"+dora.getFituesi().getName());

                // A winner that matches none of the first three players is counted for the fourth.
                if(dora.getFituesi() == mLojtari1)
                    v1 += dora.getPike();
                else if (dora.getFituesi() == mLojtari2)
                    v2 += dora.getPike();
                else if (dora.getFituesi() == mLojtari3)
                    v3 += dora.getPike();
                else
                    v4 += dora.getPike();
            }
        }

        int res[] = new int[]{v1, v2, v3, v4};
        Utils.log("res[0]:" + res[0]);
        Utils.log("res[1]:" + res[1]);
        Utils.log("res[2]:" + res[2]);
        Utils.log("res[3]:" + res[3]);

        return res;
    }

}
