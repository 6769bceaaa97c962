package com.norsavo.innovavpn;

import a.a.k.r;

import android.os.Bundle;

import com.vpn.master.unblock.proxy.security.R;

/**
 * Only inflates activity_main and keeps no state of its own.
 */
public class MainActivity extends r {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
