/*
 * Drives MainActivity under Robolectric. The tests cover opening at a given position, the
 * navigation buttons, the go-to dialog, the delayed interstitial and the keep-screen-on flag. The
 * public static helpers open, click and assertPage are also used by Main2ActivityTest and
 * PageFragmentTest. Each helper idles the main looper before returning, so posted work has run
 * before anything is asserted.
 */
package com.pelvotro.oilmalis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * No file exists under this base, so images loaded from it end in the loader's error drawable,
     * which PageFragmentTest waits for.
     */
    public static final String MISSING = "file:///missing/";

    /**
     * Opens the pager as the home list does; each link becomes one page. Image addresses start with
     * imageUrl and are new each time, so that no load left over from another test answers them.
     */
    public static ActivityController<MainActivity> open(String imageUrl, int position, String... links) {
        JSONObj obj = new JSONObj();
        obj.data = new ArrayList<>();
        for (String link : links) {
            Images images = new Images();
            images.link_url = link;
            // An empty link gets an empty description. PageFragmentTest relies on this page hiding
            // its description and bottom bar.
            images.des = link.isEmpty() ? "" : "About " + link;
            images.image_url = imageUrl + System.nanoTime() + ".jpg";
            obj.data.add(images);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("obj", obj).putExtra("position", position).putExtra("isSet", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    public static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pager shows the page at index, and the label its 1-based number. */
    public static void assertPage(MainActivity activity, int index) {
        assertEquals(index, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        // The label counts from 1, so index 2 reads "3".
        assertEquals("" + (index + 1), ((TextView) activity.findViewById(R.id.pageno)).getText().toString());
    }

    @Test
    public void opensAtPositionAndLabelFollowsSwipe() {
        MainActivity activity = open(MISSING, 1, "a", "b", "c").get();
        assertPage(activity, 1);
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertPage(activity, 2);
    }

    @Test
    public void navigationButtonsStayWithinThePages() {
        MainActivity activity = open(MISSING, 0, "a", "b", "c").get();
        // Starting at page 0 of 3: back stays at 0, next goes to 1, end goes to 2, next stays at
        // 2, back goes to 1 and start returns to 0. This shows both ends are clamped.
        int[] buttons = {R.id.back, R.id.next, R.id.end, R.id.next, R.id.back, R.id.start};
        int[] pages = {0, 1, 2, 2, 1, 0};
        for (int i = 0; i < buttons.length; i++) {
            click(activity, buttons[i]);
            assertPage(activity, pages[i]);
        }
        // Home finishes the pager rather than moving within it.
        click(activity, R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goToDialogJumpsOnlyToAPageThatExists() {
        MainActivity activity = open(MISSING, 0, "a", "b", "c").get();
        click(activity, R.id.gotoBtn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty entry, a non-number, 0 and 4 (outside 1..3) each leave the dialog open. Only 3
        // closes it, and it lands on index 2.
        for (String input : new String[] {"", "x", "0", "4", "3"}) {
            ((EditText) dialog.findViewById(R.id.pageNumText)).setText(input);
            dialog.findViewById(R.id.goto_btn_click).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The input is passed as the message so a failure names the entry that broke.
            assertEquals(input, !input.equals("3"), dialog.isShowing());
        }
        assertPage(activity, 2);
    }

    @Test
    public void adShowsOneSecondAfterTheCountReachesItsThreshold() {
        MainActivity activity = open(MISSING, 0, "a", "b").get();
        // Seven clicks on start, even with two seconds passed afterwards, bring no ad.
        for (int i = 0; i < 7; i++) {
            click(activity, R.id.start);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The eighth click reaches the threshold, but the ad is posted with a one-second delay
        // rather than shown at once.
        click(activity, R.id.start);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        // The interstitial's dialog shows its ad unit id as its message, and that id comes from
        // this string resource.
        assertEquals(activity.getString(R.string.admob_publisher_id_intesitial), shadowOf(ad).getMessage());
    }

    @Test
    public void keepsTheScreenOnUntilDestroyed() {
        ActivityController<MainActivity> controller = open(MISSING, 0, "a");
        assertTrue((controller.get().getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON) != 0);
        // Destroying the activity must clear the flag that was set while it was open.
        controller.pause().stop().destroy();
        assertFalse((controller.get().getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON) != 0);
    }
}
