// Stand-in for the AppIntro library (not served to this build): an AppCompatActivity with the
// setters and callbacks that IntroActivity calls. It shows no slides.
package com.github.paolorotolo.appintro;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class AppIntro extends AppCompatActivity {
    /**
     * Empty here, whereas AppIntro shows or hides its skip button.
     */
    public void showSkipButton(boolean show) {
    }

    public void setProgressButtonEnabled(boolean enabled) {
    }

    public void setVibrate(boolean vibrate) {
    }

    public void setVibrateIntensity(int intensity) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }
}
