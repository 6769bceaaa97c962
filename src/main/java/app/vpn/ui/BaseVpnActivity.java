/*
 * Provides the shared main screen of a VPN client. onCreate inflates the layout, loads a banner
 * and an interstitial ad, wires the drawer, social, connect, speed and region controls, and hands
 * a state callback to k6.b. Subclasses do the VPN work through abstract methods such as startVpn,
 * stopVpn, queryConnected, fetchCountry and refreshServerInfo, while this class maps each reported
 * state ordinal onto the status views. A ten-second loop on a main-thread handler repeats
 * refreshStatus and refreshServerInfo; onResume starts it only when queryConnected reports a
 * connection, and onPause stops it.
 */
package app.vpn.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import c.a.i.k6;
import c.a.l.m.b_2;
import c.a.l.o.o;
import c.a.l.x.t2;
import c.e.b.a.b.l.d_2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.navigation.NavigationView;
import com.norsavo.innovavpn.activity.AppsList;
import com.norsavo.innovavpn.activity.VpnActivity;
import com.norsavo.innovavpn.dialog.RegionChooserDialog;
import com.vpn.master.unblock.proxy.security.R;

import java.util.Timer;
import java.util.TimerTask;

import me.grantland.widget.AutofitTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Concrete screens must implement the connection, country and dialog methods. The UI fields are
 * public and assigned in onCreate, so they stay null until it has run.
 */
public abstract class BaseVpnActivity extends AppCompatActivity {

    public final String TAG = VpnActivity.class.getSimpleName();
    /**
     * Main-looper handler that carries the repeating status poll; startUpdates and stopUpdates add
     * and remove updateRunnable on it.
     */
    public Handler updateHandler;
    /**
     * Millisecond wall-clock reference that the duration handler subtracts from the current time;
     * it starts at 0.
     */
    public long startTime;
    public Timer durationTimer;

    public ImageView whatsappButton;
    public ImageView facebookButton;
    public ImageView instagramButton;
    public ImageView twitterButton;
    public ImageView moreAppsButton;

    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;

    public NavigationView navigationView;

    public TextView serverStatusText;
    public TextView trafficInText;
    public TextView trafficOutText;
    public TextView serverInfoText;
    public TextView durationText;
    public TextView selectedServerText;
    public TextView totalInText;
    public TextView totalOutText;
    public TextView topStatusText;
    public TextView nowInText;
    public AutofitTextView selectedRegionText;
    public AutofitTextView switchRegionText;
    public ImageView serverFlagImage;
    public ImageView countryFlagImage;
    public LinearLayout topLocationBar;
    public LinearLayout topSpeedBar;
    public TextView speedUpText;
    public ConstraintLayout chooseServerLayout;
    /**
     * Running byte totals that updateTraffic adds each report to; onCreate zeroes them.
     */
    public long totalRxBytes;
    public long totalTxBytes;

    public GifImageView connectButton;

    public PublisherAdView publisherAdView;
    public InterstitialAd interstitialAd;

    /**
     * Poll step posted to updateHandler; each run reposts itself after 10000 ms, so a single chain
     * keeps going until removeCallbacks stops it.
     */
    public final Runnable updateRunnable;

    /**
     * Turns an empty message into elapsed-time text, so ticks from a timer thread reach the views
     * on this handler's thread.
     */
    public final Handler durationHandler;

    public BaseVpnActivity() {
        this.updateHandler = new Handler(Looper.getMainLooper());
        this.updateRunnable = new Runnable() {
            @Override
            public void run() {
                refreshStatus();
                refreshServerInfo();
                // Rescheduling after the refreshes puts each run ten seconds after the end of the
                // previous one; without this line the poll would run once.
                updateHandler.postDelayed(updateRunnable, 10000L);
            }
        };
        this.startTime = 0L;
        // Built without an explicit Looper, so it binds to the looper of the constructing thread,
        // which is the main thread for an activity.
        this.durationHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                long duration = System.currentTimeMillis() - startTime;
                // For a gap of 3,725,000 ms: totalSecs is 3725, totalMins 62, hours 1, shown
                // minutes 62 % 60 = 2 and secs 5, giving 01:02:05. Hours are not wrapped, so 100
                // hours prints three digits.
                int totalSecs = (int) (duration / 1000l);
                int totalMins = totalSecs / 60;
                int hours = totalMins / 60;
                int secs = totalSecs % 60;
                durationText.setText(String.format("%02d:%02d:%02d", hours, totalMins % 60, secs));
                // Returning false passes the message on to the Handler's own handleMessage, which
                // has no override here.
                return false;
            }
        });
        this.durationTimer = new Timer();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initServices runs before setContentView, so an implementation cannot use any view field
        // yet.
        initServices();
        setContentView(R.layout.activity_main);
        publisherAdView = findViewById(R.id.publisherAdView);

        // Requests the banner as soon as its view is found, before the rest of the screen is
        // wired.
        publisherAdView.loadAd(new PublisherAdRequest.Builder().build());

        topStatusText = findViewById(R.id.TopStatus);
        nowInText = findViewById(R.id.tvNowIn);
        topLocationBar = findViewById(R.id.TopLocationBar);
        topSpeedBar = findViewById(R.id.TopSpeedBar);
        // The first-run flag lives in this activity's private preferences. Reading it before
        // writing it lets the language dialog appear on the first launch only.
        boolean ranBefore = getPreferences(MODE_PRIVATE)
                .getBoolean("RanBefore", false);

        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);

        if (!ranBefore) {
            // first time
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("RanBefore", true);
            // commit writes synchronously, so the flag is stored before the dialog opens, and a
            // run that ends during that dialog still counts as the first.
            editor.commit();
        }
        if (!ranBefore) {
            showLanguageDialog();
        }
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(this.getApplicationContext().getString(R.string.interstitial_ad_unit));
        // load the interstitial ad
        // The first interstitial is requested at creation, so one may be loaded by the first
        // click.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        drawerLayout = findViewById(R.id.activity_main); //drawer layout object
        // The toggle ties the action bar home button to the drawer; syncState sets its indicator
        // to match the drawer's current open or closed state.
        this.drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.Open, R.string.Close);

        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Shows the home button whose taps onOptionsItemSelected forwards to drawerToggle.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        whatsappButton = findViewById(R.id.whatsapp_btn);
        facebookButton = findViewById(R.id.facebok_btn);
        instagramButton = findViewById(R.id.insta_btn);
        twitterButton = findViewById(R.id.twiter_btn);
        moreAppsButton = findViewById(R.id.more_btn);
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager pm = getApplicationContext().getPackageManager();
                // Opens the installed app when the package manager has a launch intent for that
                // package, and otherwise opens the service's website in a browser. The next three
                // buttons follow the same pattern.
                Intent open = pm.getLaunchIntentForPackage("com.whatsapp");

                if (open == null)
                    open = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.whatsapp.com"));
                startActivity(open);

            }
        });
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager pm = getApplicationContext().getPackageManager();
                Intent open = pm.getLaunchIntentForPackage("com.facebook.katana");

                if (open == null)
                    open = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com"));
                startActivity(open);
            }
        });
        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager pm = getApplicationContext().getPackageManager();
                Intent open = pm.getLaunchIntentForPackage("com.instagram.android");
                if (open == null)
                    open = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com"));
                startActivity(open);
            }
        });
        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager pm = getApplicationContext().getPackageManager();
                Intent open = pm.getLaunchIntentForPackage("com.twitter.android");
                if (open == null)
                    open = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.twitter.com"));
                startActivity(open);
            }
        });

        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), AppsList.class);
                startActivity(i);
                // Must follow startActivity so the slide animations apply to that transition.
                overridePendingTransition(R.anim.slide_down, R.anim.slide_up);

            }
        });

        //navigation drawer
        navigationView = findViewById(R.id.nv);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                // Each item maps to one helper. Returning true for every id, known or not, marks
                // the selection as handled.
                switch (item.getItemId()) {
                    case R.id.share:
                        shareApp();
                        break;
                    case R.id.rateus:
                        rateApp();
                        break;
                    case R.id.feedback:
                        sendFeedback();
                        break;
                    case R.id.contactus:
                        contactDeveloper();
                        break;
                    case R.id.privacypolicy:
                        openWebsite();
                        break;
                    case R.id.moreapps:
                        openDeveloperPage();
                        break;
                    case R.id.language:
                        showLanguageDialog();
                        break;
                }


                return true;
            }
        });

        // Totals restart at zero with each new activity instance.
        totalTxBytes = 0;
        totalRxBytes = 0;

        serverStatusText = findViewById(R.id.serverStatus);
        serverInfoText = findViewById(R.id.tvServerinfo);
        trafficInText = findViewById(R.id.serverTrafficIn);
        trafficOutText = findViewById(R.id.serverTrafficOut);
        durationText = findViewById(R.id.tvDuration);


        serverFlagImage = findViewById(R.id.serverFlag);//flag
        countryFlagImage = findViewById(R.id.countFlag);

        chooseServerLayout = findViewById(R.id.chooseServerRl);//choose country
        selectedServerText = findViewById(R.id.selectedServer);//region name
        selectedRegionText = findViewById(R.id.tvselectedServerG);//region state

        switchRegionText = findViewById(R.id.swRegion);//switch region
        switchRegionText.setText("Germany");

        connectButton = findViewById(R.id.serveriConnect); //connect button

        speedUpText = findViewById(R.id.SpeedUpTV);//speed button

        countryFlagImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        speedUpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The speed button acts only while queryConnected reports true. It then shows a
                // loaded interstitial or requests one, and calls toggleConnection. When
                // disconnected or on error, nothing happens.
                queryConnected(new b_2<Boolean>() {
                    @Override
                    public void a(Boolean isConnectd) {
                        if (isConnectd) {

                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                } else {
                                    interstitialAd.loadAd(new AdRequest.Builder().build());
                                }

                            toggleConnection();
                        }
                    }

                    @Override
                    public void a(o error) {

                    }
                });
            }
        });
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap shows a ready interstitial or, if none is loaded, starts a load for a
                // later tap, and this happens before the connection check.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }

                // The answer picks the direction. Connected clears the duration and traffic text
                // and calls stopVpn; otherwise the button shows the connecting image and startVpn
                // runs. The error branch is empty, so after an error the tap has touched only the
                // ad.
                queryConnected(new b_2<Boolean>() {
                    @Override
                    public void a(Boolean isConnectd) {

                        if (isConnectd) {

                            connectButton.setImageResource(R.drawable.discon);
                            durationText.setText("00:00:00");
                            trafficInText.setText("");
                            trafficOutText.setText("");
                            stopVpn();
                        } else {

                            connectButton.setImageResource(R.drawable.connectin);

                            startVpn();
                        }


                    }

                    @Override
                    public void a(o error) {

                    }
                });
            }
        });

        chooseServerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shows the region chooser with the tag "MyDialogFragment"
                RegionChooserDialog dialog = new RegionChooserDialog();
                dialog.setArguments(new Bundle());
                dialog.show(getSupportFragmentManager(), "MyDialogFragment");

            }
        });

        // Maps a state ordinal to the views. 1 shows connected and asks fetchCountry with a
        // ConnectedCountryCallback; 2 clears traffic and hands off to onDisconnected; 3 shows not
        // connected; 4 to 6 show connecting. Other ordinals, including 0, change nothing.
        b_2<t2> listener = new b_2<t2>() {
            @Override
            public void a(t2 vpnStatus) {
                // cases are ordinals of the SDK's VPN state
                switch (vpnStatus.ordinal()) {
                    case 1: {
                        connectButton.setImageResource(R.drawable.connecte);
                        serverStatusText.setText(R.string.connected);
                        serverStatusText.setTextColor(getResources().getColor(R.color.green));
                        serverInfoText.setText(R.string.connectedinfo);
                        fetchCountry(new ConnectedCountryCallback(BaseVpnActivity.this));
                        showStatus();
                        break;
                    }
                    // Unlike ordinal 3, this branch sets no status text here and leaves the rest
                    // to onDisconnected.
                    case 2: {
                        connectButton.setImageResource(R.drawable.discon);
                        trafficInText.setText("");
                        trafficOutText.setText("");
                        totalInText.setText("");
                        totalOutText.setText("");

                        onDisconnected();

                        break;
                    }
                    case 3: {
                        connectButton.setImageResource(R.drawable.discon);
                        trafficInText.setText("");
                        trafficOutText.setText("");
                        totalInText.setText("");
                        totalOutText.setText("");
                        serverStatusText.setText(R.string.notconnected);
                        serverStatusText.setTextColor(getResources().getColor(R.color.red));
                        serverInfoText.setText(R.string.notconnectedinfo);
                        break;
                    }
                    case 4:
                    case 5:
                    case 6: {
                        trafficInText.setText("");
                        trafficOutText.setText("");
                        totalInText.setText("");
                        totalOutText.setText("");
                        connectButton.setImageResource(R.drawable.connectin);

                        serverStatusText.setText(R.string.connecting);
                        serverStatusText.setTextColor(getResources().getColor(R.color.yellow));
                        serverInfoText.setText(R.string.connectinginfo);
                        showConnecting();
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void a(o error) {

            }
        };

        // The listener is handed to k6.b; its error branch is empty, so an error leaves the views
        // as they were.
        k6.b(listener);
        // The listener is attached after the first load request, so a request follows each close
        // from then on.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests a fresh interstitial whenever the shown one closes. The next click can
                // then find one ready.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }


    @Override
    public void onBackPressed() {
        // onBackPressed does not call super, so the exit dialog's exit button is the one path here
        // that calls finish.
        final Dialog dialog=new Dialog(BaseVpnActivity.this);
        // requestWindowFeature must come before setContentView; it is requested only below Android
        // M.
        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.M){
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setContentView(R.layout.exit_dialog_layout);
        Button rate_us,share_app,exit;
        rate_us=dialog.findViewById(R.id.rateUs);
        share_app=dialog.findViewById(R.id.shareApp);
        exit=dialog.findViewById(R.id.exit);
        rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               rateApp();
            }
        });
        share_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               shareApp();
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();

    }


    /**
     * The speed button calls this only after queryConnected has reported a connection.
     */
    public abstract void toggleConnection();

    public final void rateApp() {

        // Catches ActivityNotFoundException, so on a device with no handler for the store URL it
        // only logs the trace.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }




    public final void shareApp()
    {

        try
        {
            // The message is the app_name string plus a store link built from this package name;
            // the same name fills EXTRA_SUBJECT for apps that read it.
            String message = "Check out our free " + getResources().getString(com.anchorfree.pingtool.R.string.app_name) + " application\n\n";
            message += "Click here to download: \n\n";
            message += "https://play.google.com/store/apps/details?id=" + getPackageName();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(com.anchorfree.pingtool.R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(shareIntent);
        }
        catch (ActivityNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same connecting look that the ordinal 4 to 6 branches set, and those branches
     * call it after setting the views themselves.
     */
    public void showConnecting()
    {
        connectButton.setImageResource(R.drawable.connectin);
        serverStatusText.setText(R.string.connecting);
        serverStatusText.setTextColor(getResources().getColor(R.color.yellow));
        serverInfoText.setText(R.string.connectinginfo);
    }

    public void onStatusChanged()
    {
        // OVERRIDABLE
    }

    /**
     * Removing any queued run first keeps at most one poll chain, so calling this twice does not
     * double the rate.
     */
    public void startUpdates()
    {
        stopUpdates();
        updateHandler.post(updateRunnable);
    }

    public void stopUpdates()
    {
        // Removes pending runs, then refreshes once so the views match the state at stop time.
        updateHandler.removeCallbacks(updateRunnable);
        refreshStatus();
    }

    /**
     * Called from the ordinal 2 branch in both the onCreate listener and refreshStatus, so it can
     * run on every poll while disconnected.
     */
    public abstract void onDisconnected();

    public void onIdle()
    {
        // OVERRIDABLE
    }

    public void hideLoginProgress()
    {
        // OVERRIDABLE
    }

    /**
     * Reads the state through k6.b and the country through fetchCountry, updating views in each
     * callback. Unlike the onCreate listener, it also enables or disables connectButton according
     * to the state.
     */
    public void refreshStatus()
    {
        k6.b(new b_2<t2>()
        {
            @Override
            public void a(t2 vpnStatus)
            {
                // cases are ordinals of the SDK's VPN state
                switch (vpnStatus.ordinal())
                {
                    case 1:
                    {
                        connectButton.setEnabled(true);
                        connectButton.setImageResource(R.drawable.connecte);
                        serverStatusText.setText(R.string.connected);
                        serverStatusText.setTextColor(getResources().getColor(R.color.green));
                        serverInfoText.setText(R.string.connectedinfo);
                        showStatus();
                        break;
                    }
                    case 2:
                    {
                        connectButton.setEnabled(true);
                        connectButton.setImageResource(R.drawable.discon);
                        onDisconnected();
                        serverStatusText.setText(R.string.notconnected);
                        serverStatusText.setTextColor(getResources().getColor(R.color.red));
                        serverInfoText.setText(R.string.notconnectedinfo);
                        showStatus();
                        break;
                    }
                    case 3:
                    {
                        // Ordinal 3 disables the button, as do the connecting ordinals, so taps
                        // stay blocked until a later refresh sees 1 or 2.
                        connectButton.setEnabled(false);
                        connectButton.setImageResource(R.drawable.discon);
                        serverStatusText.setText(R.string.notconnected);
                        serverStatusText.setTextColor(getResources().getColor(R.color.red));
                        serverInfoText.setText(R.string.notconnectedinfo);
                        break;
                    }
                    case 4:
                    case 5:
                    case 6:
                    {
                        connectButton.setImageResource(R.drawable.connectin);
                        serverStatusText.setText(R.string.connecting);
                        serverStatusText.setTextColor(getResources().getColor(R.color.yellow));
                        serverInfoText.setText(R.string.connectinginfo);
                        connectButton.setEnabled(false);
                        showConnecting();
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void a(o error) {

            }
        });
        // The country result goes through runOnUiThread before touching views. The error branch
        // hides the flag and shows UNKNOWN.
        fetchCountry(new b_2<String>()
        {
            @Override
            public void a(final String country)
            {
                runOnUiThread(new CountryViewUpdater(BaseVpnActivity.this, country));
            }
            @Override
            public void a(o error)
            {
                serverFlagImage.setVisibility(View.INVISIBLE);
                selectedServerText.setText("UNKNOWN");
            }
        });
    }

    /**
     * Implementations answer through the given callback; refreshStatus and the ordinal 1 branch in
     * onCreate call it.
     */
    public abstract void fetchCountry(final b_2<String> handler);

    public void showToast(final String msg)
    {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Arguments come in tx, rx order, while the in view shows rx. Each call shows its own figures
     * and adds them to the totals, so rx reports of 1000 and then 500 show 500 with a total of
     * 1500.
     */
    public void updateTraffic(final long txBytes, final long rxBytes)
    {
        final String txString = d_2.a(txBytes, false);
        final String rxString = d_2.a(rxBytes, false);

        trafficInText.setText(rxString);
        trafficOutText.setText(txString);


        totalRxBytes += rxBytes;
        totalTxBytes += txBytes;
        totalInText.setText(d_2.a(totalRxBytes, false));
        totalOutText.setText(d_2.a(totalTxBytes, false));
    }

    /**
     * Reports whether a connection is up; the buttons and onResume act only in the a(Boolean)
     * branch.
     */
    public abstract void queryConnected(final b_2<Boolean> handler);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the drawer toggle take the home button tap to open or close the drawer.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the ten-second loop while paused; stopUpdates also refreshes once.
        stopUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the poll only when connected; when disconnected or on error, the views keep
        // what was last set.
        queryConnected(new b_2<Boolean>() {
            @Override
            public void a(Boolean vpnStatus) {
                if(vpnStatus){
                    startUpdates();
                }
            }

            @Override
            public void a(o error) {

            }
        });
    }

    /**
     * Shown on the first launch from onCreate and again from the language drawer item.
     */
    public abstract void showLanguageDialog() ;

    /**
     * A Timer runs its tasks on its own thread, so the tick only sends message 0 to
     * durationHandler, which updates the text on its looper.
     */
    public class DurationTickTask extends TimerTask {
        @Override
        public void run() {
            durationHandler.sendEmptyMessage(0);
        }
    }

    /**
     * updateRunnable calls this after refreshStatus on each ten-second tick.
     */
    public abstract void refreshServerInfo();

    /**
     * The connect button calls this when queryConnected reports no connection, after the button
     * shows the connecting image.
     */
    public abstract void startVpn();

    public final void contactDeveloper()
    {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        String appName = getResources().getString(com.anchorfree.pingtool.R.string.app_name);
        // Uri.encode escapes the address and subject, so spaces in the app name survive in the
        // mailto URI; createChooser lets the user pick the mail app.
        Uri mailUri = Uri.parse("mailto:" + Uri.encode("developer@mail.example") + "?subject=" + Uri.encode("Contact regarding " + appName));

        emailIntent.setData(mailUri);
        startActivity(Intent.createChooser(emailIntent, "Contact Developer..."));
    }
    /**
     * The connect button calls this after clearing the duration and traffic text.
     */
    public abstract void stopVpn();

    public final void sendFeedback()
    {
        Intent feedbackIntent = new Intent(Intent.ACTION_SENDTO);
        String appName = getResources().getString(com.anchorfree.pingtool.R.string.app_name);
        // Builds the same kind of mailto URI as contactDeveloper, with a different subject prefix.
        Uri mailUri = Uri.parse("mailto:" + Uri.encode("developer@mail.example") + "?subject=" + Uri.encode("Feedback for " + appName));

        feedbackIntent.setData(mailUri);
        startActivity(Intent.createChooser(feedbackIntent, "Give feedback..."));
    }

    public void showStatus()
    {
        serverStatusText.setVisibility(View.VISIBLE);
    }

    public void showServerInfo()
    {
        serverInfoText.setVisibility(View.VISIBLE);
    }

    public void onBackground()
    {
        // OVERRIDABLE
    }

    /**
     * Runs at the top of onCreate, before the layout and views exist.
     */
    public abstract void initServices();

    public abstract void loginToVpn();

    public final void openDeveloperPage()
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789"));
        startActivity(intent);
    }

    public final void openWebsite()
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://privacy-policy.example/home"));
        startActivity(intent);
    }

}
