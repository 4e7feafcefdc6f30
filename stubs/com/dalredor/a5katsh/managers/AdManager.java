/*
 * Stand-in for the ad network's full-screen ad, which is not served here and is not rebuilt. It
 * only logs that an ad was asked for.
 */
package com.dalredor.a5katsh.managers;

import com.dalredor.a5katsh.utils.Utils;

public class AdManager {

    public void showFullAd() {
        Utils.log("AdManager showFullAd");
    }
}
