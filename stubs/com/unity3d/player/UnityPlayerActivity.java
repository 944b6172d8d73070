package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player activity: a plain Activity. The Unity player itself is not rebuilt.
 */
public class UnityPlayerActivity extends Activity {
}
