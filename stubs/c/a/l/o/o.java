package c.a.l.o;

/** VPN SDK stand-in: a VPN error. */
public class o extends Exception {
    public o(String message) {
        super(message);
    }
}
