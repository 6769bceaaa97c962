package c.e.b.a.a;

import android.content.Context;

/**
 * Google Mobile Ads stand-in (no ad network): an interstitial ad, reached through a_5. Nothing
 * ever loads, so b() is false and c() shows nothing.
 */
public class i_2 {
    public final i_2 a_5 = this;

    public i_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    /** Listens for the ad's closing, which never comes. */
    public void a(b_2 listener) {
    }

    /** Loads an ad: with no ad network, none comes. */
    public void a(d_2 request) {
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
