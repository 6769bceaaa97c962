/*
 * Runs the launch screen: it applies the saved language, starts loading an interstitial ad and,
 * three seconds later, checks the signed-in state through the c_4 field of the object k6.a()
 * returns. A signed-in answer goes straight to fetching a session token, while a signed-out answer
 * or a failed check first tries an anonymous sign-in. Token fetching ends by finishing this screen
 * and opening VpnActivity, and a failed anonymous sign-in finishes it with a toast instead.
 */
package com.norsavo.innovavpn;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import app.vpn.ui.SessionStore;

import c.a.i.k6;
import c.a.i.o6;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.norsavo.innovavpn.activity.VpnActivity;
import com.vpn.master.unblock.proxy.security.R;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    /**
     * Loaded once in onCreate; the listener set there loads a fresh ad each time one is closed and
     * then fetches the session token, so closing an ad also leads to VpnActivity.
     */
    public InterstitialAd interstitialAd;
    /**
     * Built during construction on the main thread, so the delayed sign-in runs on the UI thread;
     * onDestroy clears its queue.
     */
    private final Handler handler = new Handler();


    /**
     * Hands the callback to x3.b on the c_4 field; the answer arrives in its a(Boolean) overload
     * and a failure in its a(o) overload.
     */
    public void checkSignedIn(final c.a.l.m.b_2<Boolean> callback) {
        o6 sdk = k6.a();
        ((c.a.i.x3) sdk.c_4).b(callback);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView so the layout is inflated with resources for the saved
        // locale.
        applySavedLanguage();
        setContentView(R.layout.activity_splash);

        // Initialize the ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getApplicationContext().getString(R.string.interstitial_ad_unit));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The sign-in check starts 3000 ms after onCreate; if the activity is destroyed before
        // then, onDestroy removes this runnable so it never runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                autoSignIn();// Auto-Sign In and Go to VPN
            }
        }, 3000);

        // This listener reloads an ad and then calls fetchSessionToken, which starts VpnActivity
        // whether it succeeds or fails.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                interstitialAd.loadAd(new AdRequest.Builder().build());
                fetchSessionToken();
            }
        });
    }

    /**
     * Reads My_Lang from the Settings preferences, with an empty default when unset, and pushes a
     * Locale built from it into both the JVM default and the base context's resources. It then
     * writes the same value back, so after the first launch the key exists.
     */
    public void applySavedLanguage() {
        SharedPreferences prefs = SplashActivity.this.getSharedPreferences("Settings", MODE_PRIVATE);
        String My_Lang = prefs.getString("My_Lang", "");
        String languageToLoad = My_Lang;
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        SharedPreferences.Editor editor = this.getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", My_Lang);
        editor.apply();
    }

    /**
     * Both outcomes open VpnActivity; only success also stores the token, taken from the result's
     * a() and kept in the static SessionStore.token. The result must be a c.a.f.c.i.a_2 or the
     * cast throws.
     */
    public final void fetchSessionToken() {
        c.a.l.m.b_2 signInCallback = new c.a.l.m.b_2() {
            @Override
            public void a(Object result) {
                c.a.f.c.i.a_2 response = (c.a.f.c.i.a_2) result;
                SessionStore.token = response.a();
                goToVpnActivity();
            }

            @Override
            public void a(c.a.l.o.o error) {
                goToVpnActivity();
            }
        };
        o6 sdk = k6.a();
        ((c.a.i.x3) sdk.c_4).a(signInCallback);
    }

    /**
     * Passes a c.a.f.c.d.a_2 built from the string anonymous to x3.a; success continues to
     * fetchSessionToken, while failure finishes this screen and shows the failure message without
     * opening VpnActivity.
     */
    public final void signInAnonymously() {

        c.a.f.c.d.a_2 config = new c.a.f.c.d.a_2("anonymous");

        c.a.l.m.b_2 signInCallback = new c.a.l.m.b_2() {
            @Override
            public void a(Object result) {
                proceedToSession(SplashActivity.this);
            }

            @Override
            public void a(c.a.l.o.o error) {
                finish();
                // The toast uses the application context, so it can still appear after finish()
                // has been called here.
                showToast("Sign in VPN Server failed due to : " + error.getMessage());
            }
        };
        o6 sdk = k6.a();
        ((c.a.i.x3) sdk.c_4).a(config, signInCallback);
    }

    public static void proceedToSession(SplashActivity splashActivity) {
        splashActivity.fetchSessionToken();
    }

    public static void signInFallback(SplashActivity splashActivity) {
        splashActivity.signInAnonymously();
    }

    public void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * An error from the signed-in check leads to the anonymous sign-in, as a signed-out answer does.
     */
    public void autoSignIn() {
        checkSignedIn(new c.a.l.m.b_2<Boolean>() {
            @Override
            public void a(Boolean signedIn) {
                // The if unboxes the Boolean, so the callback expects a non-null value.
                if (signedIn) {
                    proceedToSession(SplashActivity.this);
                    // This toast appears as soon as the token fetch is started, before its result
                    // arrives.
                    showToast("Successfully signed in to VPN Server");
                } else
                    signInFallback(SplashActivity.this);
            }

            @Override
            public void a(c.a.l.o.o error) {
                signInFallback(SplashActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending message, which drops the delayed autoSignIn so it
        // cannot fire on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * finish() comes first so this screen leaves the back stack and back from VpnActivity does not
     * return here.
     */
    public void goToVpnActivity() {
        finish();
        startActivity(new Intent(this, VpnActivity.class));
    }

}
