package c.a.f.c.f;

/** VPN SDK stand-in: a VPN location, named by its country code. */
public class d_2 {
    private final String code;

    public d_2(String code) {
        this.code = code;
    }

    public String a() {
        return code;
    }
}
