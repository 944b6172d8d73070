/*
 * Application class that adds nothing to GameApplication's own startup.
 */
package com.lanvotec.quick;

import com.hduc.GameApplication;

public class QuickApplication extends GameApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
