package com.google.android.gms.ads;

/** Google Mobile Ads stand-in (no ad network): the ad request, c.e.b.a.a.d_2 by its other name. */
public class AdRequest extends c.e.b.a.a.d_2 {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
