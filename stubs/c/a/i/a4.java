package c.a.i;

import c.a.f.c.f.d_2;
import c.a.f.c.i.c_2;
import c.a.l.m.i_2;
import c.a.l.o.o;
import c.a.l.x.t2;

import com.anchorfree.sdk.SessionConfig;

import java.util.Collections;

/**
 * VPN SDK stand-in: the VPN, with no tunnel. A signed-in start with a location that the backend
 * lists (an empty one means the first) connects at once; a stop goes idle. Each change of state
 * is told to the state listeners.
 */
public class a4 {
    final x3 backend;
    public t2 state = t2.IDLE;
    /** The running session, null while idle. */
    public SessionConfig session;
    private String host;

    a4(x3 backend) {
        this.backend = backend;
    }

    /** Starts a session. */
    public void a(SessionConfig config, c.a.l.m.c_2 callback) {
        k6.post(() -> {
            d_2 location = null;
            for (d_2 listed : backend.locations) {
                if (config.location.isEmpty() || listed.a().equals(config.location)) {
                    location = listed;
                    break;
                }
            }
            if (backend.token == null) {
                callback.a(new o("not signed in"));
            } else if (location == null) {
                callback.a(new o("no server in " + config.location));
            } else {
                session = config;
                host = location.a() + ".vpn.example";
                change(t2.CONNECTED);
                callback.a();
            }
        });
    }

    /** Stops the session for the given reason. */
    public void a(String reason, c.a.l.m.c_2 callback) {
        k6.post(() -> {
            session = null;
            host = null;
            change(t2.IDLE);
            callback.a();
        });
    }

    e6 status() {
        return new e6(host == null ? null : new c_2(host, Collections.singletonList(new c.a.f.c.i.d_2(host))));
    }

    private void change(t2 newState) {
        state = newState;
        for (i_2 listener : k6.stateListeners) {
            listener.a(newState);
        }
    }
}
