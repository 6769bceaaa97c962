/*
 * Callback for the country lookup: the a(String) overload hands the country to a
 * CountryViewUpdater posted with runOnUiThread, while the a(o) overload hides the flag and writes
 * the fallback text itself.
 */
package app.vpn.ui;

import android.view.View;

import c.a.l.m.b_2;
import c.a.l.o.o;

/**
 * Shows the country of the connection once it is known, or "UNKNOWN" on error.
 */
public class ConnectedCountryCallback implements b_2<String> {
    public final BaseVpnActivity activity;

    public ConnectedCountryCallback(BaseVpnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String country) {
        activity.runOnUiThread(new CountryViewUpdater(activity, country));
    }

    @Override
    public void a(o error) {
        activity.serverFlagImage.setVisibility(View.INVISIBLE);
        activity.selectedServerText.setText("UNKNOWN");
    }
}
