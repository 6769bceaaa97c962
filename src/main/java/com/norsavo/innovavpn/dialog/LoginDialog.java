/*
 * Dialog fragment that inflates its view once in onCreateDialog; the OK listener captures that
 * view, reads both fields only at click time and passes them to the host activity. The host must
 * implement LoginListener, or the cast in the listener throws ClassCastException when OK is
 * pressed.
 */
package com.norsavo.innovavpn.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.vpn.master.unblock.proxy.security.R;

/**
 * Asks for a login and a password; OK hands them to the activity's onLogin.
 */
public class LoginDialog extends DialogFragment {

    public interface LoginListener {
        void onLogin(String login, String pass);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null root is used because AlertDialog.Builder supplies the parent when setView places
        // the view.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_login, null);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.login)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String login = ((TextView) view.findViewById(R.id.login)).getText().toString();
                        String pass = ((TextView) view.findViewById(R.id.password)).getText().toString();
                        ((LoginListener) getActivity()).onLogin(login, pass);
                    }
                })
                .create();
    }
}
