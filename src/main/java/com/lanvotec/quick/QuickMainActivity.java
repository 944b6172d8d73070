/*
 * Activity callbacks feed QuickUnity's shared static state. onCreate stores the activity only
 * after the Unity base class has built its player. A permission result starts Init only when it
 * answers QuickUnity's own request code and contains no denial.
 */
package com.lanvotec.quick;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

/**
 * Hosts the Unity player. Sets QuickUnity.mainActivity and hands a granted permission request
 * on to QuickUnity.Init.
 */
public class QuickMainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuickUnity.mainActivity = this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array would pass the loop below as all granted, so it is rejected first.
        // Android delivers an empty array when the request was interrupted.
        if (requestCode != QuickUnity.requestPermissionsCode || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            // One denial anywhere ends the method without Init, e.g. {GRANTED, DENIED, GRANTED}.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        QuickUnity.Init();
    }
}
