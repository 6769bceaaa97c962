/*
 * Inflates the activity_main layout on creation and does nothing more; it keeps no state and
 * handles no input.
 */
package com.norsavo.innovavpn;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import com.vpn.master.unblock.proxy.security.R;

public class MainActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
