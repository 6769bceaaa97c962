package c.a.f.c.d;

/** VPN SDK stand-in: how to sign in to the VPN backend, such as "anonymous". */
public class a_2 {
    public final String method;

    public a_2(String method) {
        this.method = method;
    }
}
