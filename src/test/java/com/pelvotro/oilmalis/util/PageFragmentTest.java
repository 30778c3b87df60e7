/*
 * Checks the pages of MainActivity's pager. It covers the image states (loading while a server
 * stays silent, error once a load fails), the description, and the play button's drawable for each
 * kind of link. It also checks that an empty link hides the description and bottom bar. For the
 * play button, it checks the store, YouTube and in-app player targets, and the fallback to web
 * addresses when only a browser resolves.
 */
package com.pelvotro.oilmalis.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelvotro.oilmalis.MainActivity;
import com.pelvotro.oilmalis.MainActivityTest;
import com.pelvotro.oilmalis.R;
import com.pelvotro.oilmalis.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PageFragmentTest {

    /**
     * These are four links the tests tell apart: one opens the store, one opens YouTube, one opens
     * the in-app video and the empty one has no play bar.
     */
    private static final String[] LINKS = {"com.example.game", "abcdefghijk", "intro", ""};

    /**
     * Fragments are matched by their 1-based section_number argument, so index 0 is section 1. If
     * the pager has not created that page, the helper throws.
     */
    private static View page(MainActivity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("section_number") == index + 1) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static int drawableId(View page, int id) {
        // This returns the resource id the ImageView's drawable was created from.
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static Intent play(View page) {
        page.findViewById(R.id.playBtn).performClick();
        // Activities started by the page are read from the application's shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pageShowsImageDescriptionAndTheRightPlayBar() throws Exception {
        // Port 0 picks a free port. The socket accepts connections but never answers, so the image
        // load stays pending until the try block closes it.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            String url = "http://localhost:" + silent.getLocalPort() + "/";
            View loading = page(MainActivityTest.open(url, 0, LINKS).get(), 0);
            // Real time is allowed to pass before idling, so a load that had answered would
            // already show something other than the loading drawable.
            SystemClock.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(R.drawable.loading, drawableId(loading, R.id.ImageViewA));
        }
        MainActivity activity = MainActivityTest.open(MainActivityTest.MISSING, 0, LINKS).get();
        View first = page(activity, 0);
        // Picasso hands on its results after a delay on the test clock, which each test restarts.
        for (int i = 0; i < 60 && drawableId(first, R.id.ImageViewA) != R.drawable.error; i++) {
            SystemClock.sleep(50);
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idleFor(Duration.ofSeconds(1));
            }
        }
        assertEquals(R.drawable.error, drawableId(first, R.id.ImageViewA));
        assertEquals("About com.example.game", ((TextView) first.findViewById(R.id.desText)).getText().toString());
        // The store link shows the download drawable, while the YouTube link shows the play
        // drawable.
        assertEquals(R.drawable.download, drawableId(first, R.id.playBtn));
        assertEquals(R.drawable.play, drawableId(page(activity, 1), R.id.playBtn));
        View last = page(activity, 3);
        // The empty link hides both the description and the bottom bar.
        assertEquals(View.GONE, last.findViewById(R.id.desText).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.bottomLayoutA).getVisibility());
    }

    @Test
    public void playOpensStoreYouTubeOrTheInAppPlayer() {
        MainActivity activity = MainActivityTest.open(MainActivityTest.MISSING, 0, LINKS).get();
        assertEquals(Uri.parse("market://details?id=com.example.game"), play(page(activity, 0)).getData());
        assertEquals(Uri.parse("vnd.youtube:abcdefghijk"), play(page(activity, 1)).getData());

        // The third link opens VideoActivity, which builds a raw-resource address from the link
        // and starts playing at once.
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, play(page(activity, 2))).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video));
        assertEquals("android.resource://com.pelvotro.oilmalis/raw/intro", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void playFallsBackToTheWebWhereNoAppAnswers() {
        String store = "https://play.google.com/store/apps/details?id=com.example.game";
        String youTube = "http://www.youtube.com/watch?v=abcdefghijk";
        // With checkActivities on, an intent that no activity resolves is not started. Only the
        // two web addresses get a resolver here, so the market and YouTube-app intents find none
        // and the web addresses are what start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        for (String web : new String[] {store, youTube}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        }
        MainActivity activity = MainActivityTest.open(MainActivityTest.MISSING, 0, LINKS).get();
        assertEquals(store, play(page(activity, 0)).getDataString());
        assertEquals(youTube, play(page(activity, 1)).getDataString());
    }
}
