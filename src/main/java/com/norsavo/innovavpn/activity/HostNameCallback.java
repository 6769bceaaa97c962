/*
 * Turns a connection status result into a host name string for the callback held by a
 * ServerHostCallback. It prefers the server info's b() text, falls back to the b() of the first
 * entry in g(), and passes an empty string when neither exists; a failed lookup passes the
 * activity's selectedServer instead.
 */
package com.norsavo.innovavpn.activity;

import android.text.TextUtils;

import c.a.f.c.i.c_2;
import c.a.f.c.i.d_2;
import c.a.i.e6;
import c.a.l.m.b_2;
import c.a.l.o.o;

public class HostNameCallback implements b_2 {

    public final ServerHostCallback serverHostCallback;

    @Override
    public void a(o error) {
        serverHostCallback.callback.a(serverHostCallback.activity.selectedServer);
    }


    @Override
    public void a(Object result) {
        e6 connectionStatus = (e6) result;
        b_2 callback = serverHostCallback.callback;
        String hostName = "";
        c_2 serverInfo = connectionStatus.d;
        if (serverInfo != null) {
            // Example: b() empty and g() holding two entries gives the first entry's b(); a null
            // there becomes the empty string.
            if (TextUtils.isEmpty(serverInfo.b())) {
                if (serverInfo.g() != null && serverInfo.g().size() > 0) {
                    d_2 endpoint = serverInfo.g().get(0);
                    hostName = endpoint.b();
                    if (hostName == null) {
                        hostName = "";
                    }
                }
            } else {
                hostName = serverInfo.b();
                if (hostName == null) {
                    hostName = "";
                }
            }
        }
        callback.a(hostName);
    }

    public HostNameCallback(ServerHostCallback serverHostCallback) {
        this.serverHostCallback = serverHostCallback;
    }
}
