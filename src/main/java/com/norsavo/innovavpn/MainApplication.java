/*
 * Runs at process start, before any activity, and passes a ClientInfo built from the carrier_id
 * string resource to k6.a, after super.onCreate.
 */
package com.norsavo.innovavpn;

import android.app.Application;

import c.a.i.k6;

import com.anchorfree.sdk.ClientInfo;
import com.vpn.master.unblock.proxy.security.R;

/**
 * Sets the VPN SDK up with the carrier id of the string setting carrier_id.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initVpnSdk();
    }

    public void initVpnSdk() {
        k6.a(new ClientInfo(getString(R.string.carrier_id)));
    }
}
