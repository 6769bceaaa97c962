package c.a.f.c.i;

/** VPN SDK stand-in: one endpoint of a VPN server, by its host. */
public class d_2 {
    private final String host;

    public d_2(String host) {
        this.host = host;
    }

    public String b() {
        return host;
    }
}
