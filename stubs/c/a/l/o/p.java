package c.a.l.o;

/** VPN SDK stand-in: the user denied the VPN permission. */
public class p extends o {
    public p(String message) {
        super(message);
    }
}
