/*
 * Runs one session of a four-player card game in which three computer players and the human player
 * sit in a ring, and drives it with delayed callbacks posted on CTHandler. Each round, or Loja, is
 * dealt by LetraFactory, and the holder of the starting card leads. Cards played by a player pass
 * through mGameEventInterface.playedCard to the field view, which hands the next player the turn.
 * When the field reports a finished trick through mFushaEventInterface.mbaroiDora, the trick is
 * added to mLoja and PiketManager refreshes the scores. After the last trick, onLojaMbaroi chooses
 * between another round, a new Kati, or the end of the session after NR_KATE_TOTALE katet.
 */
package com.dalredor.a5katsh.mvp;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.dalredor.a5katsh.events.FushaEventInterface;
import com.dalredor.a5katsh.events.GameEventInterface;
import com.dalredor.a5katsh.managers.AdManager;
import com.dalredor.a5katsh.managers.GoogleGameManager;
import com.dalredor.a5katsh.managers.PreferencesManager;
import com.dalredor.a5katsh.model.LetraFactory;
import com.dalredor.a5katsh.model.dora.Dora;
import com.dalredor.a5katsh.model.dora.Kati;
import com.dalredor.a5katsh.model.dora.Loja;
import com.dalredor.a5katsh.model.letra.Leter;
import com.dalredor.a5katsh.model.letra.Lule;
import com.dalredor.a5katsh.model.lojtari.AiLojtar;
import com.dalredor.a5katsh.model.lojtari.BaseLojtar;
import com.dalredor.a5katsh.model.lojtari.TiLojtar;
import com.dalredor.a5katsh.utils.CTHandler;
import com.dalredor.a5katsh.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LojaPresenter {
    private final LojaView mLojaView;
    private Context mContext;
    private LetraFactory mLetraFactory;
    private PiketManager mPiketManager;
    /**
     * Ordered record of the session's Kati; the last entry is the current one (see getKati).
     * nisPesekatshin leaves at least one entry, which updatePiketUsers needs because it reads the
     * last element.
     */
    private List<Kati> mKatet = new ArrayList<Kati>();
    /**
     * The session ends only when the list holds this many Kati and the last one reports it is
     * finished.
     */
    private static final int NR_KATE_TOTALE = 5;
    private BaseLojtar mLojtari1;
    private BaseLojtar mLojtari2;
    private BaseLojtar mLojtari3;
    private BaseLojtar mLojtari4;
    private Loja mLoja;
    private AdManager mAdManager;
    private GoogleGameManager mGoogleGameManager;
    private PreferencesManager mPreferencesManager;

    /**
     * The constructor starts a session at once, so the view must already supply its player, hand,
     * field and score views. Field initializers run before this body, so both listener fields are
     * set when nisPesekatshin passes them on.
     */
    public LojaPresenter(LojaView lojaView, Context context, AdManager adManager, GoogleGameManager googleGameManager) {
        mLojaView = lojaView;
        mContext = context;
        mLetraFactory = new LetraFactory();
        mPiketManager = new PiketManager();
        mAdManager = adManager;
        mGoogleGameManager = googleGameManager;
        mPreferencesManager = new PreferencesManager(mContext);
        nisPesekatshin();
    }

    /**
     * Resets the session to one empty Kati and builds new player objects before starting the first
     * round; the "Loje e re" button also calls it to restart.
     */
    private void nisPesekatshin() {
        mKatet.clear();
        mKatet.add(new Kati());

        // The direction given to each player is later passed to the field to place that player's
        // card and to orient the next trick.
        mLojtari1 = new AiLojtar("Gjini", mLojaView.getLojtari1(), mGameEventInterface, BaseLojtar.DREJTIMI.MAJTAS);
        mLojtari2 = new AiLojtar("Gjoni", mLojaView.getLojtari2(), mGameEventInterface, BaseLojtar.DREJTIMI.LART);
        mLojtari3 = new AiLojtar("Gjeka", mLojaView.getLojtari3(), mGameEventInterface, BaseLojtar.DREJTIMI.DJATHTAS);
        mLojtari4 = new TiLojtar("Ti", mLojaView.getLojtari4(), mLojaView.getDora(), mGameEventInterface, BaseLojtar.DREJTIMI.POSHTE);

        // Closes the ring 1→2→3→4→1; playedCard passes the turn through getNextLojtar, so every
        // player needs a successor.
        mLojtari1.setNextLojtar(mLojtari2);
        mLojtari2.setNextLojtar(mLojtari3);
        mLojtari3.setNextLojtar(mLojtari4);
        mLojtari4.setNextLojtar(mLojtari1);

        nisLojeTeRe();
    }

    /**
     * Starts one round: it registers the new Loja in the current Kati, deals four hands, resets
     * the scores and the field, and after 1000 ms lets the holder of the starting card lead.
     */
    private void nisLojeTeRe() {
        mLoja = new Loja();
        getKati().addDora(mLoja);
        mLetraFactory.shperndajLetrat();

        mLojtari1.shperndajLetrat(mLetraFactory.getLetratLojtari1(), mLoja);
        mLojtari2.shperndajLetrat(mLetraFactory.getLetratLojtari2(), mLoja);
        mLojtari3.shperndajLetrat(mLetraFactory.getLetratLojtari3(), mLoja);
        mLojtari4.shperndajLetrat(mLetraFactory.getLetratLojtari4(), mLoja);
        // lojeEre stores the players and the score view and zeroes each display; it must run
        // before updatePiketUsers, which reads those stored players.
        mPiketManager.lojeEre(mLojtari1, mLojtari2, mLojtari3, mLojtari4, mLojaView.getPiketView());
        mPiketManager.updatePiketUsers(mLoja, mKatet, mGoogleGameManager, false);

        mLojaView.getFusha().setFushaEventInterface(mFushaEventInterface);
        mLojaView.getFusha().doreEre(null);

        // Looked up after dealing; if none of the first three players reports holding the card,
        // getLojtarNgaLetra yields the human player.
        final BaseLojtar kaDore = getLojtarNgaLetra(mLetraFactory.getLetraFillestare());

        CTHandler.get().postDelayed(new Runnable() {
            @Override
            public void run() {
                kaDore.doraJote(Lule.LuleType.NIS_ME_DYSH_KARRO);
            }
        }, 1000);
    }

    /**
     * The current Kati is the one added last; this throws on an empty list, which nisPesekatshin
     * never leaves.
     */
    private Kati getKati() {
        return mKatet.get(mKatet.size() - 1);
    }

    private GameEventInterface mGameEventInterface = new GameEventInterface() {
        @Override
        public void playedCard(Leter letra, final BaseLojtar lojtari) {
            Utils.log("--playedCard: " + letra + " loj:" + lojtari);

            // shtoLeter returns true when this card completes the trick. The field then reports
            // through mbaroiDora, which picks the next leader, so no player is prompted here.
            final boolean doraFundit = mLojaView.getFusha().shtoLeter(letra, lojtari.getDrejtimi());
            if (!doraFundit) {
                CTHandler.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The type to follow is read from the field when the Runnable runs, 1000
                        // ms after the card was placed.
                        lojtari.getNextLojtar().doraJote(mLojaView.getFusha().getDoraLuleType());
                    }
                }, 1000);
            }
        }

        @Override
        public void moriDoren(BaseLojtar lojtari) {
            mLojtari1.dorajote(mLojtari1 == lojtari);
            mLojtari2.dorajote(mLojtari2 == lojtari);
            mLojtari3.dorajote(mLojtari3 == lojtari);
            mLojtari4.dorajote(mLojtari4 == lojtari);
        }
    };

    private FushaEventInterface mFushaEventInterface = new FushaEventInterface() {
        @Override
        public void mbaroiDora(Leter letra1, Leter letra2, Leter letra3, Leter letra4) {
            Utils.log("--mbaroiDora: letra1" + letra1 + " letra2:" + letra2 + " letra3:" + letra3 + " letra4:" + letra4);

            // Each card's owner is resolved through getLojtarNgaLetra, so a card no computer
            // player claims is credited to the human player.
            final Dora doraEre = new Dora(letra1, letra2, letra3, letra4, getLojtarNgaLetra(letra1), getLojtarNgaLetra(letra2), getLojtarNgaLetra(letra3), getLojtarNgaLetra(letra4));
            mLoja.addDora(doraEre);
            // Scores are recomputed after every trick with mbaroi false; only the end of the
            // session passes true.
            mPiketManager.updatePiketUsers(mLoja, mKatet, mGoogleGameManager, false);

            // After the final trick the round end waits 3000 ms. Otherwise the field is turned
            // toward the trick winner, who leads 1000 ms later with CATEDUASHTI.
            if (mLoja.doraFundit()) {
                CTHandler.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onLojaMbaroi();
                    }
                }, 3000);
            } else {
                mLojaView.getFusha().doreEre(doraEre.getFituesi().getDrejtimi());
                CTHandler.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doraEre.getFituesi().doraJote(Lule.LuleType.CATEDUASHTI);
                    }
                }, 1000);
            }
        }
    };

    /**
     * Three outcomes: the Kati is unfinished, so the next round joins it; the Kati is finished
     * with fewer than NR_KATE_TOTALE, so a new Kati starts; or the fifth Kati is finished, so the
     * session ends with a final score update.
     */
    private void onLojaMbaroi() {

        if (getKati().mbaroiKati()) {

            if (mKatet.size() == NR_KATE_TOTALE) {
                // The achievement check reads only mLoja, the round just played, and not earlier
                // rounds.
                analizoPesekatshin();

                Utils.log(">>> ***** GAME OVER ****** !!");
                mPiketManager.updatePiketUsers(mLoja, mKatet, mGoogleGameManager, true);

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("5 katshi mbaroi, a do te luash perseri?")
                        .setPositiveButton("Resultatet", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                mLojaView.getPiketView().openResultatet();
                                mAdManager.showFullAd();
                            }
                        })
                        .setNegativeButton("Menuja", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                mLojaView.getPiketView().mainMenu();
                                mAdManager.showFullAd();
                            }
                        })
                        .setNeutralButton("Loje e re", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Rebuilds players and katet from scratch, so the finished
                                // session's list is discarded.
                                nisPesekatshin();
                                mGoogleGameManager.newGameEvent();
                                mAdManager.showFullAd();
                            }
                        });

                AlertDialog dialog = builder.create();
                dialog.show();


            } else {
                // The new Kati is added before nisLojeTeRe runs, so the next round is registered
                // in it. The message uses the new size, so after the first Kati it reads 2.
                mKatet.add(new Kati());
                analizoLojen();

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("Pregatitu per katin e " + mKatet.size())
                        .setPositiveButton("Luaj", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                nisLojeTeRe();
                                Utils.log(">>> nis kat te ri !!");
                            }
                        })
                        .setNegativeButton("Resultatet", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Both buttons start the next round; this one also opens the
                                // results screen.
                                nisLojeTeRe();
                                mLojaView.getPiketView().openResultatet();
                            }
                        });

                AlertDialog dialog = builder.create();
                dialog.show();
            }

        } else {
            analizoLojen();
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage("Pregatitu per doren e dyte te katit te " + mKatet.size())
                    .setPositiveButton("Luaj", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            nisLojeTeRe();
                            Utils.log(">>> kati i pakompletuar, nisi loje te re !!");
                        }
                    })
                    .setNegativeButton("Resultatet", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            nisLojeTeRe();
                            mLojaView.getPiketView().openResultatet();
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    private void analizoPesekatshin() {
        // Each flag concerns tricks won by the human player, mLojtari4. vetemplus clears when one
        // of those tricks has negative points; asnjeKupe clears when one has kupa; the others are
        // set by the matching card checks.
        boolean shitDerrin = false;
        boolean shitQupenkupe = false;
        boolean asnjeKupe = true;
        boolean vetemplus = true;
        boolean derrmenuse = false;
        boolean kamDerr = false;
        boolean kamNuse = false;


        for (Dora d : mLoja.getDuar()) {
            if (d.getFituesi() == mLojtari4 && d.getPike() < 0)
                vetemplus = false;

            if (d.getFituesi() == mLojtari4 && d.kaKupa())
                asnjeKupe = false;

            if (d.getFituesi() == mLojtari4 && d.derrMeNuse())
                derrmenuse = true;

            if (d.getFituesi() == mLojtari4 && d.kaDerr())
                kamDerr = true;

            if (d.getFituesi() == mLojtari4 && d.kaQupenKupe())
                kamNuse = true;

        }

        // Achieved when the human player reports holding the card but won no trick containing it.
        if (!kamDerr && mLojtari4.kaDerrin())
            shitDerrin = true;

        if (!kamNuse && mLojtari4.kaQupenKupe())
            shitQupenkupe = true;

        if (shitDerrin)
            mGoogleGameManager.unLockAchievement(GoogleGameManager.ARRITJE.SHITEDERRIN);

        if (shitQupenkupe)
            mGoogleGameManager.unLockAchievement(GoogleGameManager.ARRITJE.SHIT_QUPEN);

        if (asnjeKupe)
            mGoogleGameManager.unLockAchievement(GoogleGameManager.ARRITJE.ASNJEKUPE);

        if (vetemplus)
            mGoogleGameManager.unLockAchievement(GoogleGameManager.ARRITJE.VETEMPLUS);

        if (derrmenuse)
            mGoogleGameManager.unLockAchievement(GoogleGameManager.ARRITJE.DERMENUSE);
    }

    /**
     * Increments the stored game count and unlocks an achievement only at exactly 10, 50 or 100.
     * For example, stored 9 becomes 10 and unlocks LOJA_10. The round that closes the session
     * skips this call.
     */
    private void analizoLojen() {
        int saLojra = mPreferencesManager.getNrLojra();
        saLojra++;

        if (saLojra == 10)
            mGoogleGameManager.unLockAchievement(GoogleGameManager.ARRITJE.LOJA_10);
        else if (saLojra == 50)
            mGoogleGameManager.unLockAchievement(GoogleGameManager.ARRITJE.LOJRA_50);

        if (saLojra == 100)
            mGoogleGameManager.unLockAchievement(GoogleGameManager.ARRITJE.LOJRA_100);

        mPreferencesManager.setNrLojra(saLojra);
    }

    // The player holding the card; falls back to the fourth player
    private BaseLojtar getLojtarNgaLetra(Leter letra) {
        return mLojtari1.kaLetren(letra) ? mLojtari1 : mLojtari2.kaLetren(letra) ? mLojtari2 : mLojtari3.kaLetren(letra) ? mLojtari3 : mLojtari4;
    }

    public void onResume() {
        mLojaView.onResume();

    }

    public void onPause() {
        mLojaView.onPause();
    }
}
