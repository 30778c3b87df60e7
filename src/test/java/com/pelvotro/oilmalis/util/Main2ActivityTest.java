/*
 * Follows the app from the splash to the home list to the pager, checks that an offline tap stays
 * on the list, and checks Utils.isOnline against combinations of wifi and mobile states. The
 * network helper sets the shadowed ConnectivityManager's NetworkInfo for one connection type. tap
 * clicks a list row and idles the main looper so the listener's work has finished.
 */
package com.pelvotro.oilmalis.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;

import com.pelvotro.oilmalis.JSONObj;
import com.pelvotro.oilmalis.MainActivity;
import com.pelvotro.oilmalis.MainActivityTest;
import com.pelvotro.oilmalis.R;
import com.pelvotro.oilmalis.SplashFull;
import com.pelvotro.oilmalis.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    /**
     * null removes that type's NetworkInfo, true installs a connected one and false installs a
     * disconnected one.
     */
    private static void network(int type, Boolean connected) {
        ConnectivityManager connMgr = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connMgr).setNetworkInfo(type, connected == null ? null : ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected));
    }

    private static Main2Activity tap(Main2Activity home, int row) {
        ListView list = home.findViewById(R.id.list);
        // The row index doubles as the item id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void splashOpensTheListWhoseRowsOpenThePager() {
        // A splash that is left with back and then destroyed must start nothing, even after two
        // seconds, so its delayed start is cancelled.
        ActivityController<SplashFull> left = Robolectric.buildActivity(SplashFull.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
        SplashFull splash = Robolectric.buildActivity(SplashFull.class).setup().get();
        // A fresh splash starts nothing at 1.9 s. It finishes and starts the list at exactly 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        Intent intent = shadowOf(splash).getNextStartedActivity();
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        ListView list = home.findViewById(R.id.list);
        // Eight rows means every id from Utils is non-blank, so row indexes and obj.data indexes
        // coincide.
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("Top 50 Nursery Rhymes", list.getAdapter().getItem(0));

        // Wifi is connected so the tap passes the online check.
        network(ConnectivityManager.TYPE_WIFI, true);
        Intent pager = shadowOf(tap(home, 2)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), pager.getComponent().getClassName());
        // Row 2 is sent as position 2, and obj.data entry 2 carries the same video's id,
        // description and thumbnail.
        assertEquals(2, pager.getIntExtra("position", -1));
        assertTrue(pager.getBooleanExtra("isSet", false));
        JSONObj obj = (JSONObj) pager.getSerializableExtra("obj");
        assertEquals(8, obj.data.size());
        assertEquals("0i1X6Hd0ySg", obj.data.get(2).link_url);
        assertEquals("Masha and the Bear Finger Family Nursery Rhyme Song", obj.data.get(2).des);
        assertEquals("https://img.youtube.com/vi/0i1X6Hd0ySg/0.jpg", obj.data.get(2).image_url);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, pager).setup().get();
        // End reaches index 7, the last of the eight entries.
        MainActivityTest.click(activity, R.id.end);
        MainActivityTest.assertPage(activity, 7);
    }

    @Test
    public void offlineTapSaysSoAndStays() {
        // With both types disconnected, the tap shows the no-internet toast and starts nothing.
        network(ConnectivityManager.TYPE_WIFI, false);
        network(ConnectivityManager.TYPE_MOBILE, false);
        Main2Activity home = tap(Robolectric.buildActivity(Main2Activity.class).setup().get(), 0);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineWhenWifiOrMobileIsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        network(ConnectivityManager.TYPE_WIFI, false);
        network(ConnectivityManager.TYPE_MOBILE, true);
        assertTrue(Utils.isOnline(context));
        network(ConnectivityManager.TYPE_MOBILE, false);
        assertFalse(Utils.isOnline(context));
        network(ConnectivityManager.TYPE_WIFI, true);
        network(ConnectivityManager.TYPE_MOBILE, null);
        assertTrue(Utils.isOnline(context));
        network(ConnectivityManager.TYPE_WIFI, null);
        network(ConnectivityManager.TYPE_MOBILE, true);
        assertTrue(Utils.isOnline(context));
    }
}
