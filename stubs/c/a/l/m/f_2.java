package c.a.l.m;

/** VPN SDK stand-in: listens to the tunnel's traffic, in and out bytes. */
public interface f_2 {
    void a(long inBytes, long outBytes);
}
