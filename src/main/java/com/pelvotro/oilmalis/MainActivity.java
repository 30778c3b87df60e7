/*
 * Shows a swipeable series of pages built from the item list passed in the launching Intent, with
 * a 1-based page label. Buttons jump to the start, the end, the previous or next page, or a typed
 * page number. onCreate must run first: it reads the extras, fixes totalPages, and wires up the
 * pager and the buttons. Page changes and button clicks both feed showAds, which counts them and
 * shows an interstitial once enough have passed and one is loaded. onStart loads a fresh ad each
 * time the activity starts.
 */
package com.pelvotro.oilmalis;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelvotro.oilmalis.util.SectionsPagerAdapter;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "app";

    /**
     * 0-based starting page taken from the "position" extra; 0 when that extra is absent.
     */
    int Position;
    JSONObj obj;
    /**
     * The {@link android.support.v4.view.PagerAdapter} that will provide
     * fragments for each of the sections.
     */
    SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * The {@link ViewPager} that will host the section contents.
     */
    ViewPager mViewPager;
    ImageView mImageView;
    TextView pageNo;
    /**
     * The end, next and go-to actions bound pages by this value, which onCreate sets to the
     * adapter's item count.
     */
    public static int totalPages = 77;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        Position = intent.getIntExtra("position", 0);
        obj = (JSONObj) intent.getSerializableExtra("obj");
        // The "obj" extra must be present, because its list size is read at once. Because
        // totalPages is static, the instance created last overwrites the value that any earlier
        // one uses.
        totalPages = obj.data.size();

        // Passed unchanged to the adapter; this class reads it nowhere else.
        boolean isSet = intent.getBooleanExtra("isSet", false);

        // Create the adapter that will return a fragment for each item.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), obj.data.size(), obj.data, isSet);

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Runs before the listener below is attached, so landing on the starting page neither
        // updates the label nor counts toward ads.
        mViewPager.setCurrentItem(Position);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
        findViewById(R.id.end).setOnClickListener(this);
        findViewById(R.id.start).setOnClickListener(this);
        findViewById(R.id.home).setOnClickListener(this);
        findViewById(R.id.gotoBtn).setOnClickListener(this);
        pageNo = findViewById(R.id.pageno);


        // Keeps one page built on each side of the current one, so a neighbour is ready when
        // swiped to.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based position to the number shown, e.g. position 0 shows 1. This
                // fires for swipes and for the buttons' setCurrentItem calls whenever the page
                // actually changes.
                pageNo.setText((position + 1) + "");
                showAds();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Removes the keep-screen-on flag that onCreate added.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Asks the pager to redraw when the activity returns to the foreground.
        mViewPager.invalidate();
        super.onResume();
    }

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onStart() {
        super.onStart();
        // Each start builds a new ad object and begins loading it, replacing whatever
        // mInterstitialAd held.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();
    }


    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .addTestDevice("FA1E47C126323E85C753564A1A12BE49")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Swaps in a new ad object and starts loading it, so the next showAds waits on a fresh ad.
     */
    private void loadNextAd() {
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();
    }

    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_publisher_id_intesitial));
        // All three callbacks are empty, so load failures and closing are ignored; showAds learns
        // an ad is ready only by polling isLoaded.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });
        return interstitialAd;
    }

    /**
     * actionCount counts calls to showAds since the last ad was shown, and showCount is the
     * threshold it must reach.
     */
    int actionCount = 0;
    int showCount = 7;

    private void showAds() {
        // An ad is shown only when one is loaded and actionCount has reached showCount; otherwise
        // the call just counts. From 0, calls one to seven raise the count to 7, so the eighth
        // call shows an ad. After the reset to 0 and the increment below the count is 1, so the
        // next ad can come seven calls later. With no ad loaded the count keeps growing, and the
        // first call after loading shows it.
        if (mInterstitialAd.isLoaded() && actionCount >= showCount) {
            actionCount = 0;
            showCount = 7;
            // Showing waits 1000 ms, posted through the home button's view so it runs on the UI
            // thread.
            findViewById(R.id.home).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.show();
                    // The shown ad is replaced at once, so loading of the next one starts right
                    // away.
                    loadNextAd();
                }
            }, 1000);

        }
        // Runs on every call, including the one that schedules an ad.
        actionCount++;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home:
                finish();
                break;

            case R.id.end:
                mViewPager.setCurrentItem(totalPages - 1);
                // Sets the label directly to the last 1-based page number.
                pageNo.setText("" + totalPages);
                break;

            case R.id.back:
                // Does nothing on the first page; otherwise moves back one and shows pos + 1, e.g.
                // from index 4 to index 3 with label 4.
                if (mViewPager.getCurrentItem() > 0) {
                    int pos = mViewPager.getCurrentItem() - 1;
                    mViewPager.setCurrentItem(pos);
                    if (pos + 1 >= 0) {
                        pageNo.setText("" + (pos + 1));
                    }
                }

                break;

            case R.id.start:
                mViewPager.setCurrentItem(0);
                pageNo.setText("1");
                break;

            case R.id.next:
                // On the last page, e.g. index 76 of 77, pos becomes 77. The pager keeps its last
                // page and the check 78 <= 77 fails, so neither the page nor the label changes.
                if (mViewPager.getCurrentItem() < totalPages) {
                    int pos = mViewPager.getCurrentItem() + 1;
                    mViewPager.setCurrentItem(pos);
                    if (pos + 1 <= totalPages) {
                        pageNo.setText("" + (pos + 1));
                    }
                }
                break;

            case R.id.gotoBtn:
                showGoToDialog();
                break;
            default:
                break;
        }
        // Every click counts toward ads. A click that changes the page also fires onPageSelected,
        // so it counts twice.
        showAds();
    }

    private void showGoToDialog() {
        // custom dialog
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.go_to_layout);
        dialog.setTitle("Enter Page Number");

        Button dialogButton = dialog.findViewById(R.id.goto_btn_click);
        // on a valid page number, go to that page and close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index;
                try {
                    // A blank or non-numeric entry makes parseInt throw, and the dialog then stays
                    // open.
                    index = Integer.parseInt( ((EditText) dialog.findViewById(R.id.pageNumText)).getText().toString() ) ;
                } catch (NumberFormatException e) {
                    return;
                }
                // Accepts 1 to totalPages and converts it to a 0-based index, e.g. 10 goes to
                // index 9; other numbers leave the dialog open. The label updates through
                // onPageSelected.
                if (index > 0 && index <= totalPages) {
                    mViewPager.setCurrentItem(index - 1);
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }
}
