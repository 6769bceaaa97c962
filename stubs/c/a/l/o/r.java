package c.a.l.o;

/** VPN SDK stand-in: the user revoked the VPN permission. */
public class r extends o {
    public r(String message) {
        super(message);
    }
}
