/*
 * Stores the number of rounds played in a private SharedPreferences file, so the count survives
 * restarts.
 */
package com.dalredor.a5katsh.managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the count of rounds played across restarts.
 */
public class PreferencesManager {

    private static final String PREFS = "a5katsh";
    private static final String NR_LOJRA = "nr_lojra";

    private final SharedPreferences mPreferences;

    public PreferencesManager(Context context) {
        mPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getNrLojra() {
        // Returns 0 while nothing has been saved.
        return mPreferences.getInt(NR_LOJRA, 0);
    }

    public void setNrLojra(int nrLojra) {
        // apply() writes to disk later, but reads in this process see the new value at once.
        mPreferences.edit().putInt(NR_LOJRA, nrLojra).apply();
    }
}
