package com.google.android.gms.ads;

import android.content.Context;

/** Google Mobile Ads stand-in (no ad network): the interstitial ad, c.e.b.a.a.i_2 by its other name. */
public class InterstitialAd extends c.e.b.a.a.i_2 {
    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        a(adUnitId);
    }

    public void setAdListener(AdListener listener) {
        a(listener);
    }

    /** Loaded? */
    public boolean a() {
        return b();
    }
}
