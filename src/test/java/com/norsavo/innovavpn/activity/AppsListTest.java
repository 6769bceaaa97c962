/*
 * Tests AppsList against Robolectric's package manager. install registers fake packages; the test
 * then builds the screen and idles the main looper so the list is filled. It checks the grid's
 * span count, which packages reached activity.apps, and the intent that a tap starts.
 */
package com.norsavo.innovavpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.GridLayoutManager;

import app.vpn.ui.model.AppItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppsListTest {

    /** Installs an app in Robolectric's package manager, with a launcher activity when launchable. */
    static void install(String packageName, int flags, boolean launchable) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel gives each app a label equal to its package name without needing a
        // string resource.
        info.applicationInfo.nonLocalizedLabel = packageName;
        info.applicationInfo.flags = flags;
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(info);
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            // getLaunchIntentForPackage looks for an activity with a MAIN plus LAUNCHER filter, so
            // only packages installed with launchable true get a launch intent.
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addActivityIfNotPresent(main);
            packages.addIntentFilterForActivity(main, filter);
        }
    }

    @Test
    public void listsTheUserAppsThatOpenAndOpensOneOnTap() throws Exception {
        // The four packages cover a plain launchable app, a FLAG_SYSTEM app, one with no launcher
        // activity and a fourth launchable one; the test expects only the first to be listed.
        install("com.example.notes", 0, true);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM, true);
        install("com.example.service", 0, false);
        install("com.google.android.youtube", 0, true);
        AppsList activity = Robolectric.buildActivity(AppsList.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(4, ((GridLayoutManager) activity.appsList.getLayoutManager()).getSpanCount());
        List<String> listed = new ArrayList<>();
        for (AppItem app : activity.apps) {
            listed.add(app.packageName);
        }
        assertEquals(List.of("com.example.notes"), listed);

        // Clicking the first laid-out cell runs the listener set in AppsAdapter.onBindViewHolder;
        // the started intent must target the listed package and carry FLAG_ACTIVITY_NEW_TASK.
        activity.appsList.getChildAt(0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.notes", opened.getComponent().getPackageName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
