package c.a.i.e7.a_2;

import java.util.List;
import java.util.Map;

/** VPN SDK stand-in: a traffic rule, such as "bypass", for the apps and domains it names. */
public class c_2 {
    public final String action;
    public final Map<String, Object> apps;
    public final List<String> domains;

    public c_2(String action, Map<String, Object> apps, List<String> domains) {
        this.action = action;
        this.apps = apps;
        this.domains = domains;
    }
}
