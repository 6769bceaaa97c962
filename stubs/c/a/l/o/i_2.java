package c.a.l.o;

/** VPN SDK stand-in: a network error. */
public class i_2 extends o {
    public i_2(String message) {
        super(message);
    }
}
