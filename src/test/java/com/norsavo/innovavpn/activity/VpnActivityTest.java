/*
 * Robolectric tests for VpnActivity. Each test builds the screen with start, often signs in first
 * through signIn or connect, and then drives clicks or calls on the activity. It idles the main
 * looper so posted callbacks run, then reads view texts, toasts, started intents, and the session
 * and state exposed by vpn(). OfflineCheck forces a failed login check, and Answer captures what a
 * callback receives.
 */
package com.norsavo.innovavpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import app.vpn.ui.ConnectedCountryCallback;

import c.a.f.c.i.c_2;
import c.a.f.c.i.d_2;
import c.a.i.a4;
import c.a.i.e6;
import c.a.i.k6;
import c.a.i.o6;
import c.a.i.x3;
import c.a.l.m.b_2;
import c.a.l.o.o;
import c.a.l.x.t2;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.norsavo.innovavpn.dialog.LoginDialog;
import com.norsavo.innovavpn.dialog.RegionChooserDialog;
import com.vpn.master.unblock.proxy.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VpnActivityTest {
    /**
     * Kept so a test can drive the lifecycle, as the refresh test does with pause and resume; each
     * start overwrites both fields.
     */
    ActivityController<? extends VpnActivity> controller;
    VpnActivity activity;

    /**
     * Runs a sign-in through the objects reached from k6.a() and discards the outcome in a
     * throwaway Answer. It then idles so the result arrives before the caller goes on. It is
     * public and static because SplashActivityTest uses it too.
     */
    public static void signIn() {
        ((x3) ((o6) k6.a()).c_4).a(new c.a.f.c.d.a_2("anonymous"), new Answer<Object>());
        idle();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * The tests read session and state from this object; after a disconnect they expect session to
     * be null and state IDLE.
     */
    static a4 vpn() {
        return ((o6) k6.a()).b;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    void start() {
        start(VpnActivity.class);
    }

    void start(Class<? extends VpnActivity> type) {
        controller = Robolectric.buildActivity(type).setup();
        activity = controller.get();
        idle();
    }

    /**
     * Sign-in comes before start so the screen begins signed in; the click then takes the connect
     * path, and the idle lets it finish.
     */
    void connect() {
        signIn();
        start();
        activity.connectButton.performClick();
        idle();
    }

    /**
     * Each call takes one intent off the queue, so tests that check several starts read them in
     * the order they were made.
     */
    Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The screen, with a login check that fails as it does offline. */
    public static class OfflineCheck extends VpnActivity {
        @Override
        public void checkLoggedIn(b_2<Boolean> callback) {
            // Sends an i_2 to the error overload at once; errorsShowAsTheirToasts maps this type
            // to the internet toast.
            callback.a(new c.a.l.o.i_2("offline"));
        }
    }

    /** A callback that keeps what it is told. */
    static class Answer<T> implements b_2<T> {
        /**
         * Holds whichever overload ran last, result or error, so one field serves both outcomes.
         */
        Object told;

        @Override
        public void a(T result) {
            told = result;
        }

        @Override
        public void a(o error) {
            told = error;
        }
    }

    @Test
    public void connectWhileSignedInStartsTheSessionAndShowsIt() throws Exception {
        connect();
        // The started session lists three transports and uses the first. It carries the m_ui
        // reason and a single bypass rule with two domains, and the top bar swaps its status text
        // for the location bar.
        SessionConfig session = vpn().session;
        assertEquals(Arrays.asList("hydra", "openvpn_tcp", "openvpn_udp"), session.transports);
        assertEquals("hydra", session.transport);
        assertEquals("m_ui", session.reason);
        assertEquals("", session.location);
        assertEquals("bypass", session.rules.get(0).action);
        assertEquals(Arrays.asList("*facebook.com", "*wtfismyip.com"), session.rules.get(0).domains);
        assertEquals("Connected", text(activity.serverStatusText));
        assertEquals(View.VISIBLE, activity.topLocationBar.getVisibility());
        assertEquals(View.INVISIBLE, activity.topStatusText.getVisibility());

        // Moving startTime back 3000 ms and letting 600 ms of real time pass gives at least 3.6 s
        // elapsed; the expected 00:00:03 shows that the display drops the fraction rather than
        // rounding.
        activity.startTime -= 3000;
        Thread.sleep(600);
        idle();
        assertEquals("00:00:03", text(activity.durationText));
    }

    @Test
    public void connectWhileSignedOutAsksForALogin() {
        start();
        activity.connectButton.performClick();
        idle();
        // Without a sign-in, the connect click only shows a toast and starts no session.
        assertEquals("Login please", ShadowToast.getTextOfLatestToast());
        assertNull(vpn().session);

        // With OfflineCheck the failing check gives the internet toast instead, and the top status
        // text shows TopDisconnect.
        start(OfflineCheck.class);
        activity.connectButton.performClick();
        idle();
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.TopDisconnect), text(activity.topStatusText));
    }

    @Test
    public void disconnectStopsAndClearsTheScreen() {
        connect();
        // The traffic test shows that a call like this fills the in and out texts, so the empty
        // texts expected below prove that the disconnect clears them.
        activity.a(1000, 2000);
        activity.connectButton.performClick();
        idle();
        assertNull(vpn().session);
        assertEquals(t2.IDLE, vpn().state);
        assertEquals("00:00:00", text(activity.durationText));
        assertEquals("", text(activity.trafficInText));
        assertEquals("", text(activity.trafficOutText));
        assertEquals("Not connected", text(activity.serverStatusText));
        assertEquals(View.VISIBLE, activity.topStatusText.getVisibility());
    }

    @Test
    public void speedUpReconnectsOnlyWhenConnected() {
        start();
        // Before connect, the speed-up click must start nothing; after connect it must replace the
        // session with a new SessionConfig and end in CONNECTED.
        activity.speedUpText.performClick();
        idle();
        assertNull(vpn().session);

        connect();
        SessionConfig before = vpn().session;
        activity.speedUpText.performClick();
        idle();
        assertNotSame(before, vpn().session);
        assertEquals(t2.CONNECTED, vpn().state);
    }

    /** Opens the region chooser from the screen and picks the location at position. */
    void chooseRegion(int position) {
        activity.chooseServerLayout.performClick();
        idle();
        // The screen shows the dialog under this tag; the null lookup after the pick proves that
        // dismiss ran.
        RegionChooserDialog dialog = (RegionChooserDialog) activity.getSupportFragmentManager().findFragmentByTag("MyDialogFragment");
        ListView list = (ListView) dialog.getView();
        assertEquals("Germany", list.getAdapter().getItem(1));
        list.performItemClick(list, position, position);
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("MyDialogFragment"));
    }

    @Test
    public void aRegionPickRestartsWhenConnectedAndWaitsWhenIdle() {
        start();
        // While idle, a pick only records the country value and starts no session.
        chooseRegion(1);
        assertEquals("de", activity.selectedServer);
        assertNull(vpn().session);

        connect();
        // While connected, picking position 2 restarts the session on fr with a toast, and the
        // server text then shows the host rather than the country.
        chooseRegion(2);
        assertEquals("Reconnecting to VPN with fr", ShadowToast.getTextOfLatestToast());
        assertEquals("fr", vpn().session.location);
        assertEquals("fr.vpn.example", text(activity.selectedServerText));
    }

    @Test
    public void eachStateShowsItsTextsColourAndButton() {
        start();
        // Each row holds a state, the expected status string, the expected colour and whether the
        // connect button is enabled; PAUSED and CONNECTING_VPN leave the button disabled.
        Object[][] cases = {
                {t2.CONNECTED, R.string.connected, R.color.green, true},
                {t2.IDLE, R.string.notconnected, R.color.red, true},
                {t2.PAUSED, R.string.notconnected, R.color.red, false},
                {t2.CONNECTING_VPN, R.string.connecting, R.color.yellow, false},
        };
        for (Object[] c : cases) {
            vpn().state = (t2) c[0];
            activity.a((t2) c[0]);
            idle();
            assertEquals(activity.getString((Integer) c[1]), text(activity.serverStatusText));
            assertEquals(activity.getColor((Integer) c[2]), activity.serverStatusText.getCurrentTextColor());
            assertEquals(c[3], activity.connectButton.isEnabled());
        }
    }

    @Test
    public void trafficShowsInAndOutAndAddsUpTheTotals() {
        start();
        // Worked totals: in is 1000 + 1048 = 2048 bytes, shown as 2.0 KiB, and out is 4096 + 0,
        // shown as 4.0 KiB. The in and out texts show only the latest pair: 1048 as 1.0 KiB and 0
        // as 0 B.
        activity.a(1000, 4096);
        activity.a(1048, 0);
        assertEquals("1.0 KiB", text(activity.trafficInText));
        assertEquals("0 B", text(activity.trafficOutText));
        assertEquals("2.0 KiB", text(activity.totalInText));
        assertEquals("4.0 KiB", text(activity.totalOutText));
    }

    @Test
    public void theCurrentServerIsTheHostWhileConnectedElseTheSelection() {
        start();
        activity.selectedServer = "nl";
        Answer<String> answer = new Answer<>();
        activity.fetchCountry(answer);
        idle();
        assertEquals("nl", answer.told);

        // The callbacks are fed results directly: one host gives that host, an empty host list
        // gives empty text, and an error falls back to selectedServer.
        ServerHostCallback server = new ServerHostCallback(activity, answer);
        new HostNameCallback(server).a(new e6(new c_2("", List.of(new d_2("jp.vpn.example")))));
        assertEquals("jp.vpn.example", answer.told);
        new HostNameCallback(server).a(new e6(new c_2("", List.of())));
        assertEquals("", answer.told);
        new HostNameCallback(server).a(new o("lookup failed"));
        assertEquals("nl", answer.told);

        // An error at the outer step reaches ConnectedCountryCallback's error path, which leaves
        // UNKNOWN and a hidden flag.
        new ServerHostCallback(activity, new ConnectedCountryCallback(activity)).a(new o("no state"));
        assertEquals("UNKNOWN", text(activity.selectedServerText));
        assertEquals(View.INVISIBLE, activity.serverFlagImage.getVisibility());

        connect();
        activity.fetchCountry(answer);
        idle();
        assertEquals("us.vpn.example", answer.told);
    }

    @Test
    public void serverInfoRefreshesEveryTenSecondsWhileConnectedAndResumed() {
        connect();
        // Hiding the text first makes a refresh visible to the test, because a refresh shows the
        // text again.
        activity.serverInfoText.setVisibility(View.INVISIBLE);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.serverInfoText.getVisibility());

        // While paused, ten seconds pass with no refresh; after resume a refresh comes on the
        // first idle.
        controller.pause();
        activity.serverInfoText.setVisibility(View.INVISIBLE);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, activity.serverInfoText.getVisibility());

        controller.resume();
        idle();
        assertEquals(View.VISIBLE, activity.serverInfoText.getVisibility());
    }

    @Test
    public void errorsShowAsTheirToasts() {
        start();
        // Each row pairs an exception with the toast showError must show. The u.i_2 type gives
        // different toasts depending on its number, and unlisted numbers give the generic
        // transport toast. PartnerApiException is told apart by its message.
        Object[][] cases = {
                {new c.a.l.o.i_2("offline"), "Check internet connection"},
                {new c.a.l.o.r("revoked"), "User revoked vpn permissions"},
                {new c.a.l.o.p("denied"), "User canceled to grant vpn permissions"},
                {new c.a.l.u.i_2("lost", 181), "Connection with vpn server was lost"},
                {new c.a.l.u.i_2("traffic", 191), "Client traffic exceeded"},
                {new c.a.l.u.i_2("other", 1), "Error in VPN transport"},
                {new o("busy"), "Currently this Server not availible connecting you to best server"},
                {new PartnerApiException("NOT_AUTHORIZED"), "User unauthorized"},
                {new PartnerApiException("TRAFFIC_EXCEED"), "Server unavailable"},
                {new PartnerApiException("OTHER"), "Other error. Check PartnerApiException constants"},
        };
        for (Object[] c : cases) {
            activity.showError((Throwable) c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // An exception type with no mapping must show no toast, so the count stays the same.
        int shown = ShadowToast.shownToastCount();
        activity.showError(new IllegalStateException());
        assertEquals(shown, ShadowToast.shownToastCount());

        signIn();
        // The test expects this location code to be refused, giving the busy toast and no session.
        activity.selectedServer = "zz";
        activity.startVpn();
        idle();
        assertEquals("Currently this Server not availible connecting you to best server", ShadowToast.getTextOfLatestToast());
        assertNull(vpn().session);
    }

    @Test
    public void theLanguageChoiceIsSavedAndApplied() {
        start();
        // The screen shows a list dialog on start; choosing item 0 must save ar under My_Lang in
        // the Settings preferences.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        shadowOf(dialog).clickOnItem(0);
        idle();
        assertEquals("ar", activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("My_Lang", ""));

        // A second start reads the saved choice, applies the ar_SA locale and shows the translated
        // not-connected text.
        start();
        assertEquals("ar_SA", activity.getResources().getConfiguration().locale.toString());
        assertEquals("غير متصل", text(activity.serverStatusText));
    }

    @Test
    public void drawerItemsStartWhatTheyName() {
        start();
        // Each row names a drawer item and the expected intent data, or the action when there is
        // no data: share sends, the three links open pages, and feedback and contact go through a
        // chooser.
        Object[][] cases = {
                {R.id.share, Intent.ACTION_SEND},
                {R.id.rateus, "https://play.google.com/store/apps/details?id=" + activity.getPackageName()},
                {R.id.feedback, Intent.ACTION_CHOOSER},
                {R.id.contactus, Intent.ACTION_CHOOSER},
                {R.id.privacypolicy, "https://privacy-policy.example/home"},
                {R.id.moreapps, "https://play.google.com/store/apps/dev?id=1234567890123456789"},
        };
        for (Object[] c : cases) {
            activity.navigationView.getMenu().performIdentifierAction((Integer) c[0], 0);
            Intent intent = next();
            assertEquals(c[1], intent.getData() != null ? intent.getData().toString() : intent.getAction());
        }
        activity.navigationView.getMenu().performIdentifierAction(R.id.feedback, 0);
        // The chooser wraps the real intent in EXTRA_INTENT; its data is a mailto URI with the
        // address encoded and a Feedback subject.
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getData().toString().startsWith("mailto:developer%40mail.example?subject=Feedback"));

        Dialog before = ShadowDialog.getLatestDialog();
        // The language item starts nothing; instead it shows a new dialog, compared by identity.
        activity.navigationView.getMenu().performIdentifierAction(R.id.language, 0);
        assertNotSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void socialButtonsOpenTheAppOrItsSiteAndMoreOpensTheAppsList() {
        // Only the second social button's package is installed, with a launcher activity, so that
        // button opens the app while the first opens a site.
        AppsListTest.install("com.facebook.katana", 0, true);
        start();
        activity.whatsappButton.performClick();
        assertEquals("https://www.whatsapp.com", next().getData().toString());
        activity.facebookButton.performClick();
        assertEquals("com.facebook.katana", next().getComponent().getPackageName());
        activity.moreAppsButton.performClick();
        assertEquals(AppsList.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeaving() {
        start();
        // Back shows a dialog instead of finishing; its rate and share buttons start intents and
        // keep the screen open, and only exit finishes it.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rateUs).performClick();
        assertEquals(Intent.ACTION_VIEW, next().getAction());
        dialog.findViewById(R.id.shareApp).performClick();
        assertTrue(next().getStringExtra(Intent.EXTRA_TEXT).contains("Innova VPN"));
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signInFromTheScreenAndLoginSetsTheSdkUpAgain() {
        start();
        activity.loginToVpn();
        idle();
        Answer<Boolean> signedIn = new Answer<>();
        activity.checkLoggedIn(signedIn);
        idle();
        assertEquals(true, signedIn.told);

        // The object from k6.a() is kept so it can be compared by identity after the dialog's OK.
        o6 sdk = (o6) k6.a();
        new LoginDialog().show(activity.getSupportFragmentManager(), "login");
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.login)).setText("user");
        // Only the login field is filled before OK; afterwards k6.a() must return a different
        // object.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNotSame(sdk, k6.a());
    }

    @Test
    public void theHomeButtonOpensTheDrawer() {
        start();
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        for (int frame = 0; frame < 10; frame++) {
            // the drawer slides as the screen draws, which Robolectric does not do by itself
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            activity.drawerLayout.computeScroll();
        }
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }
}
