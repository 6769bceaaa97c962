package c.a.l.m;

import c.a.l.o.o;

/** VPN SDK stand-in: a callback that is told only of success or an error. */
public interface c_2 {
    void a();

    void a(o error);
}
