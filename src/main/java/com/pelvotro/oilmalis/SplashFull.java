/*
 * Splash screen that shows its layout, waits two seconds, then opens Main2Activity and closes
 * itself. The timer is built and started in onPostCreate, after onCreate has set the layout, and
 * onDestroy cancels it.
 */
package com.pelvotro.oilmalis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.pelvotro.oilmalis.util.Main2Activity;

public class SplashFull extends Activity {

    CountDownTimer cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_full);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs 2000 ms with 1000 ms ticks; onTick is empty, so only onFinish acts.
        cd = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                startActivity(new Intent(getApplication(), Main2Activity.class));
                // Finishing removes the splash, so Back from the next screen does not return to
                // it.
                finish();
            }
        };

        cd.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving before the 2 s pass stops the timer, so it opens nothing.
        cd.cancel();
        super.onDestroy();
    }
}
