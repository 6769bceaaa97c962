package c.e.b.a.f.a;

import android.content.Context;

import c.e.b.a.a.r.c_2;

/** Google Mobile Ads stand-in (no ad network): the ads SDK; initialising it reaches no network. */
public class x32 {
    private static final x32 INSTANCE = new x32();

    public static x32 a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, c_2 listener) {
    }
}
