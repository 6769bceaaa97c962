package c.a.l.m;

import c.a.l.o.o;
import c.a.l.x.t2;

/** VPN SDK stand-in: listens to the VPN's state and its errors. */
public interface i_2 {
    void a(t2 state);

    void a(o error);
}
