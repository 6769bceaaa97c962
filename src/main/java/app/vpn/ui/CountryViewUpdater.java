/*
 * Runnable that captures the activity and one country value when it is built; run makes the flag
 * visible again, reversing the INVISIBLE that ConnectedCountryCallback's error path sets.
 */
package app.vpn.ui;

import android.view.View;

/**
 * Shows the flag and the country's name. Runs on the UI thread.
 */
public class CountryViewUpdater implements Runnable {
    public final BaseVpnActivity activity;
    public final String country;

    public CountryViewUpdater(BaseVpnActivity activity, String country) {
        this.activity = activity;
        this.country = country;
    }

    @Override
    public void run() {
        activity.serverFlagImage.setVisibility(View.VISIBLE);
        activity.selectedServerText.setText(country);
    }
}
