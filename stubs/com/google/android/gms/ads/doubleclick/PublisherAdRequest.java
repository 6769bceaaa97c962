package com.google.android.gms.ads.doubleclick;

/** Google Mobile Ads stand-in (no ad network): the publisher ad request, c.e.b.a.a.n.c_2 by its other name. */
public class PublisherAdRequest extends c.e.b.a.a.n.c_2 {
    PublisherAdRequest(Builder builder) {
        super(builder, null);
    }

    public static class Builder extends c.e.b.a.a.n.c_2.a_2 {
        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
