package c.a.i;

import c.a.f.c.i.c_2;

/** VPN SDK stand-in: the status of the connection, with its server d (null while idle). */
public class e6 {
    public final c_2 d;

    public e6(c_2 server) {
        this.d = server;
    }
}
