/*
 * Smoke test: builds MainActivity through its full start-up and checks that the view with id
 * activity_main is a DrawerLayout; instanceof is also false when findViewById returns null.
 */
package com.norsavo.innovavpn;

import static org.junit.Assert.assertTrue;

import androidx.drawerlayout.widget.DrawerLayout;

import com.vpn.master.unblock.proxy.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheMainLayout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.activity_main) instanceof DrawerLayout);
    }
}
