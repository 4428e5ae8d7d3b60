/*
 * An AppIntro screen that forwards to SplashActivity. onCreate starts SplashActivity and finishes
 * itself without adding any slides; Done does the same hand-off, while skip and slide changes only
 * call the base class.
 */
package com.weldaza.jutsuchidori.effect;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;

public class IntroActivity extends AppIntro {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = getSharedPreferences("ref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        startActivity(new Intent(IntroActivity.this, SplashActivity.class));
        finish();

        // These settings still run after finish, because finish only marks the activity to close
        // once onCreate returns.
        showSkipButton(true);
        setProgressButtonEnabled(true);
        setVibrate(true);
        setVibrateIntensity(30);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        startActivity(new Intent(IntroActivity.this, SplashActivity.class));
        finish();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);

    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }
}
