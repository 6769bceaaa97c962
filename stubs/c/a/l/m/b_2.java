package c.a.l.m;

import c.a.l.o.o;

/** VPN SDK stand-in: a callback with a result or an error. */
public interface b_2<T> {
    void a(T result);

    void a(o error);
}
