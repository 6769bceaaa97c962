/*
 * Receives a t2 status for VpnActivity.fetchCountry: when it equals CONNECTED it hands a
 * HostNameCallback to k6.a, otherwise it passes the activity's selectedServer straight to the
 * callback, and failures are forwarded unchanged.
 */
package com.norsavo.innovavpn.activity;

import c.a.i.k6;
import c.a.l.m.b_2;
import c.a.l.o.o;
import c.a.l.x.t2;

public class ServerHostCallback implements b_2<t2> {
    public final VpnActivity activity;
    public final b_2 callback;

    public ServerHostCallback(VpnActivity activity, b_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void a(t2 status) {
        if (status == t2.CONNECTED) {
            // look up the host of the current connection
            k6.a(new HostNameCallback(this));
        } else {

            callback.a(activity.selectedServer);
        }
    }

    @Override
    public void a(o error) {
        callback.a(error);
    }

}
