package c.a.i;

import java.util.function.Consumer;

/** VPN SDK stand-in: a backend call that hands its answer, a result or an error o, to a handler. */
public interface PendingCall {
    void b(Consumer<Object> handler);
}
