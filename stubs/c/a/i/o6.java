package c.a.i;

import com.anchorfree.sdk.ClientInfo;

/** VPN SDK stand-in: the SDK as k6 set it up, with its backend client c_4 and its VPN b. */
public class o6 {
    public final p3 c_4;
    public final a4 b;

    o6(ClientInfo clientInfo) {
        x3 backend = new x3(clientInfo);
        c_4 = backend;
        b = new a4(backend);
    }
}
