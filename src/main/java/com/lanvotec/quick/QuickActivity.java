/*
 * Splash screen with a white background. When the splash ends it opens QuickMainActivity and
 * finishes itself, so Back does not return to it.
 */
package com.lanvotec.quick;

import android.content.Intent;
import android.graphics.Color;

import com.hduc.GameSplashActivity;

public class QuickActivity extends GameSplashActivity {


    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }


    @Override
    public void onSplashStop() {
        startActivity(new Intent(this, QuickMainActivity.class));
        finish();
    }


}
