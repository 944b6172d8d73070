package com.hduc;

import android.app.Application;

/** Stand-in for the channel SDK's Application base class: a plain Application. */
public class GameApplication extends Application {
}
