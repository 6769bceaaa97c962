package c.a.l.u;

import c.a.l.o.o;

/** VPN SDK stand-in: an error of the VPN transport, with its code. */
public class i_2 extends o {
    public final int b;

    public i_2(String message, int code) {
        super(message);
        this.b = code;
    }
}
