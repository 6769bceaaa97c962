package c.a.i;

import android.os.Handler;
import android.os.Looper;

import c.a.l.m.b_2;
import c.a.l.m.f_2;
import c.a.l.m.i_2;
import c.a.l.x.t2;

import com.anchorfree.sdk.ClientInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * VPN SDK stand-in (no tunnel, no backend): the SDK's entry point. a(ClientInfo) sets it up anew;
 * listeners stay across set-ups. Every answer is posted to the main looper, as the SDK answers
 * from its service.
 */
public final class k6 {
    private static o6 sdk;
    static final List<i_2> stateListeners = new CopyOnWriteArrayList<>();

    public static void a(ClientInfo clientInfo) {
        sdk = new o6(clientInfo);
    }

    public static o6 a() {
        return sdk;
    }

    /** Adds a traffic listener; with no tunnel there is no traffic to tell it of. */
    public static void a(f_2 listener) {
    }

    public static void b(f_2 listener) {
    }

    public static void a(i_2 listener) {
        stateListeners.add(listener);
    }

    public static void b(i_2 listener) {
        stateListeners.remove(listener);
    }

    /** The VPN's state now. */
    public static void b(b_2<t2> callback) {
        post(() -> callback.a(sdk.b.state));
    }

    /** The connection's status, an e6. */
    public static void a(b_2 callback) {
        post(() -> callback.a(sdk.b.status()));
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
