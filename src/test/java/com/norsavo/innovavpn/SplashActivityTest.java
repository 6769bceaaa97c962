/*
 * Tests the splash by building it, letting three seconds of fake looper time pass, and then
 * reading the next started intent, the latest toast, isFinishing and SessionStore.token.
 * OfflineCheck makes checkSignedIn fail at once, to show that a failed check still leads to
 * VpnActivity. The signed-in case gets its state from VpnActivityTest.signIn.
 */
package com.norsavo.innovavpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import app.vpn.ui.SessionStore;

import c.a.i.k6;
import c.a.l.m.b_2;
import c.a.l.o.i_2;

import com.anchorfree.sdk.ClientInfo;
import com.norsavo.innovavpn.activity.VpnActivity;
import com.norsavo.innovavpn.activity.VpnActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Launches the splash and lets its 3 s pass. */
    static SplashActivity launch() {
        return launch(SplashActivity.class);
    }

    static SplashActivity launch(Class<? extends SplashActivity> type) {
        SplashActivity splash = Robolectric.buildActivity(type).setup().get();
        // Idling in fake time runs the splash's delayed work without any real waiting.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return splash;
    }

    /** The splash, with a signed-in check that fails as it does offline. */
    public static class OfflineCheck extends SplashActivity {
        @Override
        public void checkSignedIn(b_2<Boolean> callback) {
            // Calls the error overload at once, before any delayed step of the splash runs.
            callback.a(new i_2("offline"));
        }
    }

    @Test
    public void signedOutSignsInAnonymouslyFetchesTheTokenAndOpensTheVpnScreen() {
        // The token is static, so an earlier test may have set it; clearing it means assertNotNull
        // proves that this launch fetched one.
        SessionStore.token = null;
        SplashActivity splash = launch();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(VpnActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(SessionStore.token);
        assertTrue(splash.isFinishing());

        next = shadowOf(launch(OfflineCheck.class)).getNextStartedActivity();
        assertEquals(VpnActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInSaysSoAndOpensTheVpnScreen() {
        // Signs in before launching so the splash takes its signed-in branch; the token is cleared
        // afterwards so that only this launch can set it.
        VpnActivityTest.signIn();
        SessionStore.token = null;
        Intent next = shadowOf(launch()).getNextStartedActivity();
        assertEquals("Successfully signed in to VPN Server", ShadowToast.getTextOfLatestToast());
        assertEquals(VpnActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(SessionStore.token);
    }

    @Test
    public void refusedSignInSaysWhyAndOpensNothing() {
        // Replaces the client info before launch; with it the test expects sign-in to be refused,
        // no activity to start and the splash to finish anyway.
        k6.a(new ClientInfo(""));
        SplashActivity splash = launch();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sign in VPN Server failed due to : "));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theSavedLanguageIsApplied() {
        // commit writes synchronously, so the value is stored before the splash reads it during
        // setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .edit().putString("My_Lang", "fr").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("fr", splash.getResources().getConfiguration().locale.getLanguage());
    }
}
