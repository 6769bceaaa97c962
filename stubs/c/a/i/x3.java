package c.a.i;

import android.text.TextUtils;

import c.a.f.c.f.d_2;
import c.a.f.c.i.a_2;
import c.a.f.c.i.e_2;
import c.a.f.c.i.f_2;
import c.a.l.m.b_2;
import c.a.l.o.o;

import com.anchorfree.sdk.ClientInfo;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * VPN SDK stand-in: the client of the VPN backend, with no backend behind it. Sign-in is refused
 * while the carrier id is empty; a signed-in user has a session token. It lists its locations.
 */
public class x3 extends p3 {
    public static final SdkLogger l = new SdkLogger();
    public final ClientInfo a_5;
    /** The server inventory. */
    final List<d_2> locations = Arrays.asList(new d_2("us"), new d_2("de"), new d_2("fr"), new d_2("nl"), new d_2("jp"));
    String token;

    x3(ClientInfo clientInfo) {
        a_5 = clientInfo;
    }

    /** Signed in? */
    public void b(b_2<Boolean> callback) {
        k6.post(() -> callback.a(token != null));
    }

    /** Signs in; the result is an f_2. */
    public void a(c.a.f.c.d.a_2 auth, b_2 callback) {
        k6.post(() -> {
            if (TextUtils.isEmpty(a_5.getCarrierId())) {
                callback.a(new o("no carrier id is set"));
            } else {
                token = UUID.randomUUID().toString();
                callback.a(new f_2(token));
            }
        });
    }

    /** The session token, an a_2. */
    public void a(b_2 callback) {
        k6.post(() -> a(callback, token == null ? new o("not signed in") : new a_2(token)));
    }

    /** The remaining-traffic call, answered with an e_2. */
    public PendingCall b() {
        return handler -> k6.post(() -> handler.accept(token == null ? new o("not signed in") : new e_2()));
    }

    /** Hands a call's answer to the callback: an error o as such, else as the result. */
    public void a(b_2 callback, Object response) {
        if (response instanceof o) {
            callback.a((o) response);
        } else {
            callback.a(response);
        }
    }

    /** The locations it can connect to. */
    public void c(b_2<List<d_2>> callback) {
        k6.post(() -> callback.a(locations));
    }
}
