/*
 * Drives the main VPN screen on top of BaseVpnActivity: connect, disconnect, region change,
 * language choice and error toasts. Starting a session first checks the signed-in state, then
 * builds a SessionConfig with a fixed protocol list, a bypass rule and the selected server, and on
 * success starts the duration timer. Stopping, toggling and a region switch while connected all
 * call the same b.a with the m_ui tag first. selectedServer is the state these paths share, and
 * onStart and onStop pass the activity to k6 in matched pairs.
 */
package com.norsavo.innovavpn.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.vpn.ui.BaseVpnActivity;

import c.a.f.c.f.d_2;
import c.a.i.a4;
import c.a.i.k6;
import c.a.i.o6;
import c.a.i.x3;
import c.a.l.m.b_2;
import c.a.l.m.f_2;
import c.a.l.m.i_2;
import c.a.l.o.o;
import c.a.l.o.p;
import c.a.l.x.t2;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.norsavo.innovavpn.MainApplication;
import com.norsavo.innovavpn.dialog.LoginDialog;
import com.norsavo.innovavpn.dialog.RegionChooserDialog;
import com.vpn.master.unblock.proxy.security.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

public class VpnActivity extends BaseVpnActivity implements f_2, i_2, LoginDialog.LoginListener,
        RegionChooserDialog.RegionListener
{
    /**
     * Empty until a region is picked; it is copied into every new session config, is the fallback
     * answer of fetchCountry, and onRegionSelected clears it again if its restart's first step
     * fails.
     */
    public String selectedServer = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        totalInText = findViewById(R.id.tvTotalIn);
        totalOutText = findViewById(R.id.tvTotalOut);
    }

    /**
     * Calls the same b.a with the m_ui tag as stopVpn, but on success resets the timer, counters
     * and button image and then calls startVpn, so a successful first step always leads into a new
     * start; on failure it only redraws and reports the error.
     */
    @Override
    public void toggleConnection() {

        showConnecting();

        o6 sdk = k6.a();
        sdk.b.a("m_ui",
                new c.a.l.m.c_2() {
                    @Override
                    public void a() {
                        showStatus();
                        stopUpdates();
                        connectButton.setImageResource(R.drawable.connectin);

                        // cancel stops the duration ticks and purge clears the cancelled tasks
                        // before the display is reset to 00:00:00.
                        durationTimer.cancel();
                        durationTimer.purge();
                        durationText.setText("00:00:00");
                        trafficInText.setText("");
                        trafficOutText.setText("");

                        startVpn();
                    }

                    @Override
                    public void a(o error) {
                        showStatus();
                        refreshStatus();

                        showError(error);
                    }
                });
    }


    /**
     * Calls onIdle before the anonymous sign-in request; both outcomes hide the login progress and
     * redraw the status, and only a failure adds an error toast.
     */
    public void signInAnonymously() {
        onIdle();

        c.a.f.c.d.a_2 config = new c.a.f.c.d.a_2("anonymous");

        c.a.l.m.b_2 signInCallback = new c.a.l.m.b_2() {

            @Override
            public void a(Object result) {
                hideLoginProgress();
                refreshStatus();
            }

            @Override
            public void a(c.a.l.o.o error) {
                hideLoginProgress();
                refreshStatus();

                showError(error);
            }
        };

        o6 sdk = k6.a();
        ((c.a.i.x3) sdk.c_4).a(config, signInCallback);
    }


    /**
     * Maps a failure to a toast: a c.a.l.o.i_2 is tested first, then subclasses of o are split by
     * type, and a PartnerApiException by its content string; any other Throwable is only logged.
     * Example: a c.a.l.u.i_2 with b equal to 191 gives the client-traffic message.
     */
    public void showError(Throwable error) {

        Log.w(TAG, error);


        String message = "";

        if (error instanceof c.a.l.o.i_2) {
            message = "Check internet connection";
        } else if (error instanceof o) {

            if (error instanceof c.a.l.o.r) {
                message = "User revoked vpn permissions";
            } else if (error instanceof p) {
                message = "User canceled to grant vpn permissions";
            } else if (error instanceof c.a.l.u.i_2) {
                int code = ((c.a.l.u.i_2) error).b;
                // 181 and 191 are the only codes with their own text; any other code falls to the
                // generic transport message.
                if (code == 181) {
                    message = "Connection with vpn server was lost";
                } else if (code == 191) {
                    message = "Client traffic exceeded";
                } else {

                    message = "Error in VPN transport";
                }
            } else {
                message = "Currently this Server not availible connecting you to best server";
            }
        } else if (error instanceof PartnerApiException) {
            PartnerApiException partnerApiException = (PartnerApiException) error;

            switch (partnerApiException.getContent()) {
                case "NOT_AUTHORIZED":
                    message = "User unauthorized";
                    break;
                case "TRAFFIC_EXCEED":
                    message = "Server unavailable";
                    break;
                default:
                    message = "Other error. Check PartnerApiException constants";
                    break;
            }
        } else {
            // Returning here skips the toast for types outside the branches above; the warning log
            // has already been written.
            return;
        }

        showToast(message);
    }

    /**
     * Same check as SplashActivity.checkSignedIn: the callback goes to x3.b on the c_4 field.
     */
    public void checkLoggedIn(final b_2<Boolean> callback) {

        ((x3) k6.a().c_4).b(callback);
    }


    /**
     * Logs the carrier id through x3.l, then calls b().b with a lambda that hands each response
     * and the callback on to x3.a. Success leads to showServerInfo; failure redraws the status and
     * shows the error.
     */
    @Override
    public void refreshServerInfo() {

        b_2 callback = new b_2() {

            @Override
            public void a(Object result) {
                showServerInfo();
            }

            @Override
            public void a(o error) {
                refreshStatus();
                showError(error);
            }
        };

        x3 sdkService = (x3) k6.a().c_4;
        x3.l.a("Called remainingTraffic for carrier: %s", sdkService.a_5.getCarrierId());
        sdkService.b().b(response -> sdkService.a(callback, response));
    }

    /**
     * Uses the same b.a call with m_ui as toggleConnection; on success it calls onDisconnected,
     * shows the disconnected button image and resets the timer and counters, and it does not start
     * a new session.
     */
    @Override
    public void stopVpn() {

        showConnecting();



        o6 sdk = k6.a();
        sdk.b.a("m_ui",
                new c.a.l.m.c_2() {
                    @Override
                    public void a() {
                        showStatus();
                        stopUpdates();
                        onDisconnected();
                        connectButton.setImageResource(R.drawable.discon);

                        durationTimer.cancel();
                        durationTimer.purge();
                        durationText.setText("00:00:00");
                        trafficInText.setText("");
                        trafficOutText.setText("");
                    }

                    @Override
                    public void a(o error) {
                        showStatus();
                        refreshStatus();

                        showError(error);
                    }
                });
    }

    public static void setLanguage(VpnActivity vpnActivity, String lang) {
        vpnActivity.applyLanguage(lang);
    }
    /**
     * Hides the location, speed and now-in views and shows the disconnected status text; stopVpn
     * calls it after a successful stop.
     */
    @Override
    public void onDisconnected() {
        topLocationBar.setVisibility(View.INVISIBLE);
        topSpeedBar.setVisibility(View.INVISIBLE);
        nowInText.setVisibility(View.INVISIBLE);
        topStatusText.setVisibility(View.VISIBLE);

        topStatusText.setText(R.string.TopDisconnect);


    }
    /**
     * The reverse of showConnectingLayout: location, speed and now-in views become visible and the
     * status text is hidden; startVpn calls it once the session has started.
     */
    public void showConnectedLayout() {

        topLocationBar.setVisibility(View.VISIBLE);
        topSpeedBar.setVisibility(View.VISIBLE);
        nowInText.setVisibility(View.VISIBLE);
        topStatusText.setVisibility(View.INVISIBLE);
        topStatusText.setText(R.string.TopDisconnect);
    }
    public void showConnectingLayout() {

        topLocationBar.setVisibility(View.INVISIBLE);
        topSpeedBar.setVisibility(View.INVISIBLE);
        nowInText.setVisibility(View.INVISIBLE);
        topStatusText.setVisibility(View.VISIBLE);
        topStatusText.setText(R.string.TopConnecting);
    }


    /**
     * Receives two byte counts; refreshStatus runs on each call, and updateTraffic is given the
     * outgoing count first and the incoming count second.
     */
    @Override
    public void a(long inBytes, long outBytes) {
        refreshStatus();
        updateTraffic(outBytes, inBytes);
    }

    /**
     * Resets the timer and counters and stores the picked location's a() as selectedServer before
     * looking at the connection state. Only a CONNECTED state triggers the b.a call with m_ui and
     * a fresh startVpn; any other state keeps the new server for the next manual start, and a
     * failed status query is ignored.
     */
    @Override
    public void onRegionSelected(d_2 vpnLocation) {
        durationTimer.cancel();
        durationTimer.purge();
        durationText.setText("00:00:00");
        trafficInText.setText("");
        trafficOutText.setText("");

        selectedServer = vpnLocation.a();

        refreshStatus();

        b_2 callback = new b_2<t2>() {

            @Override
            public void a(t2 status) {
                if (status == t2.CONNECTED) {
                    showToast("Reconnecting to VPN with " + selectedServer);

                    o6 sdk = k6.a();
                    sdk.b.a("m_ui",
                            new c.a.l.m.c_2() {
                                @Override
                                public void a(o error) {
                                    // The first step failed, so selectedServer is cleared and
                                    // startVpn runs with an empty server value instead of the
                                    // picked one.
                                    selectedServer = "";
                                    startVpn();
                                }

                                @Override
                                public void a() {
                                    startVpn();
                                }
                            });
                }
            }

            @Override
            public void a(o error) {
            }
        };

        k6.b(callback);
    }
    /**
     * Wraps the caller's callback in a ServerHostCallback, so the answer is a host name string
     * when CONNECTED and selectedServer otherwise.
     */
    @Override
    public void fetchCountry(b_2<String> callback) {
        ServerHostCallback serverHostCallback = new ServerHostCallback(this, callback);

        c.a.i.k6.b(serverHostCallback);
    }

    /**
     * A failure reported through this override redraws the status and shows a toast for it.
     */
    @Override
    public void a(o error) {
        refreshStatus();
        showError(error);
    }


    @Override
    public void a(t2 status) {
        refreshStatus();
    }

    /**
     * The login and password are not used; only the application's initVpnSdk is called.
     */
    @Override
    public void onLogin(String login, String pass) {

        MainApplication app = (MainApplication) getApplication();
        app.initVpnSdk();
    }

    /**
     * Maps the status to a Boolean: true only for CONNECTED, and false both for other states and
     * when the query fails.
     */
    @Override
    public void queryConnected(final b_2<Boolean> callback) {

        b_2 statusCallback = new b_2<t2>() {

            @Override
            public void a(t2 status) {
                boolean connected = status == t2.CONNECTED;
                callback.a(connected);
            }

            @Override
            public void a(o error) {
                callback.a(false);
            }
        };

        k6.b(statusCallback);
    }

    /**
     * lang must be non-null because equals is called on it. ar gets the SA region, and every other
     * code becomes a language-only Locale; the choice is saved as My_Lang so SplashActivity and
     * initServices apply it on later starts. Example: fa gives Locale fa with no country.
     */
    public final void applyLanguage(String lang) {
        if (lang.equals("ar")) {
            Locale myLocale = new Locale("ar", "SA");
            Locale.setDefault(myLocale);
            android.content.res.Configuration config = new android.content.res.Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

        } else {

            Locale myLocale = new Locale(lang);
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

        }

        SharedPreferences.Editor editor = VpnActivity.this.getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }
    @Override
    public void loginToVpn() {
        signInAnonymously();
    }


    /**
     * onStart passes this activity to k6.a as f_2 and then as i_2; onStop hands it to k6.b in the
     * reverse order, so each call here has a counterpart there.
     */
    @Override
    public void onStart() {
        super.onStart();

        k6.a((f_2) this);
        k6.a((i_2) this);
    }


    @Override
    public void onStop() {
        super.onStop();

        k6.b((i_2) this);
        k6.b((f_2) this);
    }

    /**
     * The item index picks the code: 0 ar, 1 fa, 2 en, 3 fr, and -1 leaves no item checked at
     * first. Each choice saves the language and calls recreate so the screen is rebuilt under the
     * new locale, then the dialog is dismissed.
     */
    @Override
    public void showLanguageDialog() {
        String Lang[] = {"Arabic", "Persian", "English", "French"};
        AlertDialog.Builder builder = new AlertDialog.Builder(VpnActivity.this);
        builder.setTitle("Choose language....");
        builder.setSingleChoiceItems(Lang, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    setLanguage(VpnActivity.this , "ar");
                    recreate();

                } else if (which == 1) {
                    setLanguage(VpnActivity.this , "fa");
                    recreate();
                } else if (which == 2) {
                    setLanguage(VpnActivity.this , "en");
                    recreate();
                } else if (which == 3) {
                    setLanguage(VpnActivity.this , "fr");
                    recreate();
                }
                dialog.dismiss();
            }
        });
        AlertDialog mDialog = builder.create();
        mDialog.show();
    }

    /**
     * Shows the connecting layout, then asks whether the user is signed in. If not, only a toast
     * is shown; if so, a session config is built and started, and its callback either starts the
     * timer or puts back the disconnected image and reports the error.
     */
    @Override
    public void startVpn() {

        showConnectingLayout();
        checkLoggedIn(new b_2<Boolean>() {

            @Override
            public void a(Boolean logged) {
                if (logged) {
                    // Prioritize protocols to use
                    List<String> protocols = new ArrayList<>();
                    protocols.add("hydra");
                    protocols.add("openvpn_tcp");
                    protocols.add("openvpn_udp");

                    // show loading


                    showConnecting();



                    a4 sessionProxy = k6.a().b;

                    // customize the session
                    SessionConfig.b_2 sessionConfigBuilder = new SessionConfig.b_2();

                    // Creating bypass rule
                    c.a.i.e7.a_2.c_2 bypassRule;
                    {
                        List<String> bypassRuleDomain = new LinkedList<>();
                        // Put any domain you don't want the traffic to go through VPN
                        bypassRuleDomain.add("*facebook.com");
                        bypassRuleDomain.add("*wtfismyip.com");

                        // creating the apps list here as an empty list with collections
                        Map<String, Object> apps = Collections.emptyMap();


                        // creating the rule instance
                        bypassRule = new c.a.i.e7.a_2.c_2("bypass", apps, bypassRuleDomain);
                    }

                    // add the rule to the SessionConfig.Builder
                    sessionConfigBuilder.b.add(bypassRule);

                    sessionConfigBuilder.d = "m_ui";
                    // set the protocol list prioritized from above
                    sessionConfigBuilder.n.clear();
                    // n is cleared just before addAll, so afterwards it holds exactly these three
                    // codes in this order.
                    sessionConfigBuilder.n.addAll(protocols);

                    // set the transport protocol
                    sessionConfigBuilder.h = "hydra";

                    // An empty selectedServer, as before any region is picked or after a failed
                    // region switch, is passed through unchanged.
                    sessionConfigBuilder.e = selectedServer;


                    sessionProxy.a(sessionConfigBuilder.a(), new c.a.l.m.c_2() {

                        // Service started
                        @Override
                        public void a() {
                            showStatus();
                            startUpdates();
                            showConnectedLayout();

                            connectButton.setImageResource(R.drawable.connecte);
                            startTime = System.currentTimeMillis();

                            // A cancelled Timer cannot be scheduled again, so each successful
                            // start creates a new one; DurationTickTask then runs every 500 ms
                            // from the start, on the Timer's own background thread.
                            durationTimer = new Timer();
                            durationTimer.schedule(new DurationTickTask(), 0, 500);


                        }

                        @Override
                        public void a(o error) {
                            showStatus();
                            refreshStatus();

                            connectButton.setImageResource(R.drawable.discon);
                            showError(error);

                        }
                    });

                } else {
                    // not logged in, we should get that sorted out
                   showToast("Login please");
                }
            }

            // An error from the login check redraws the current state and shows the error.
            @Override
            public void a(o error) {
                refreshStatus();
                showError(error);
            }
        });
    }
    /**
     * Reads My_Lang with an empty default, so applyLanguage never receives null from the
     * preferences here.
     */
    @Override
    public void initServices() {
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        String language = prefs.getString("My_Lang","");
        applyLanguage(language);
    }

}
