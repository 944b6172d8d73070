package com.lanvotec.quick;

import android.content.Intent;

import com.hduc.GameSplashActivity;

public class QuickActivity extends GameSplashActivity {


    @Override
    public int getBackgroundColor() {
        // -1 is 0xFFFFFFFF, opaque white as an ARGB int.
        return -1;
    }


    @Override
    public void onSplashStop() {
        startActivity(new Intent(this, QuickMainActivity.class));
        finish();
    }


}
