package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Google Mobile Ads stand-in (no ad network): a banner's place in a layout; it stays empty. */
public class PublisherAdView extends FrameLayout {
    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(PublisherAdRequest request) {
        a(request);
    }

    /** Loads an ad: with no ad network, none comes. */
    public void a(c.e.b.a.a.n.c_2 request) {
    }
}
