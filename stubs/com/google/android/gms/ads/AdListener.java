package com.google.android.gms.ads;

/** Google Mobile Ads stand-in (no ad network): the ad listener, c.e.b.a.a.b_2 by its other name. */
public abstract class AdListener extends c.e.b.a.a.b_2 {
}
