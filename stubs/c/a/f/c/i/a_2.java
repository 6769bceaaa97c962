package c.a.f.c.i;

/** VPN SDK stand-in: the session token of a signed-in user. */
public class a_2 {
    private final String token;

    public a_2(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
