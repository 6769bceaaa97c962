/*
 * Robolectric run of a cold start. It resolves the package's launcher intent, builds that activity
 * through open and saves a screenshot with shot. It then advances the main looper by four seconds
 * of fake time, opens whatever the splash started next and saves that screen too. The window size
 * comes from the Config qualifiers, so each PNG covers 411 by 891 dp at the test density.
 */
package com.norsavo.innovavpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a phone's launcher does: the manifest's launcher activity, then, once the
 * splash is over, the activity it asked for. Writes a PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Launcher {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launch);
        shot(splash, "1-splash");
        // Four seconds of looper time is more than the 3 s that SplashActivityTest lets pass, so
        // the splash has started its next activity by then.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        shot(open(shadowOf(splash).getNextStartedActivity()), "2-main");
    }

    static Activity open(Intent intent) throws Exception {
        // The intent only names a component, so the class is loaded by name to get the type that
        // Robolectric.buildActivity needs.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static void shot(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // mkdirs does nothing when the folder already exists; PNG is lossless, so the quality
        // value 100 has no effect.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
