package c.a.f.c.i;

/** VPN SDK stand-in: the user that a sign-in made. */
public class f_2 {
    public final String token;

    public f_2(String token) {
        this.token = token;
    }
}
