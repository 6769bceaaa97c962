package c.a.i;

import android.util.Log;

/** VPN SDK stand-in: the SDK's log, lines made with String.format. */
public class SdkLogger {
    public void a(String format, Object... args) {
        Log.d("VpnSdk", String.format(format, args));
    }
}
