package c.a.f.c.i;

import java.util.List;

/** VPN SDK stand-in: the server of the current connection, its host and its endpoints. */
public class c_2 {
    private final String host;
    private final List<d_2> endpoints;

    public c_2(String host, List<d_2> endpoints) {
        this.host = host;
        this.endpoints = endpoints;
    }

    public String b() {
        return host;
    }

    public List<d_2> g() {
        return endpoints;
    }
}
