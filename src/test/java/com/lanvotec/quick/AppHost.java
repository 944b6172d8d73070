/*
 * Helpers shared by the Robolectric tests, normally used as launch, then start, then startAndInit.
 * launch clears statics that survive between tests and builds the manifest's launcher activity.
 * start advances the clock past the splash and builds whatever activity the splash started.
 * startAndInit then runs the game's init request. idle and answer drive the paused main looper,
 * which runs nothing posted until a test idles it.
 */
package com.lanvotec.quick;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.hduc.GameSplashActivity;
import com.hduc.Payment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays Android's and the player's part under Robolectric: starts the app from its manifest's
 * launcher as a new process, runs the main thread and answers dialogs.
 */
final class AppHost {
    private AppHost() {
    }

    /** A new process: Robolectric keeps class statics between tests, a real start has none. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        // These statics are created lazily later. Left set, they would carry the previous test's
        // application, Payment state (paid flag, last order) and ad into this test.
        ReflectionHelpers.setStaticField(QuickOKApplication.class, "application", null);
        ReflectionHelpers.setStaticField(Payment.class, "instance", null);
        QuickUnity.ads = null;
        Application app = RuntimeEnvironment.getApplication();
        // Taken from the manifest, so the test follows whichever activity is declared as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(activityClass(launch), launch).setup();
    }

    /** Launches the app, lets the splash run out and opens the activity it starts. */
    static Activity start() throws ClassNotFoundException {
        ActivityController<? extends Activity> splash = launch();
        // Advancing the paused clock by SPLASH_MILLIS fires the splash's delayed onSplashStop,
        // which starts the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameSplashActivity.SPLASH_MILLIS));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
        // Only a splash that called finish is taken down to destroyed; one that did not finish is
        // left as it is.
        if (splash.get().isFinishing()) {
            splash.pause().stop().destroy();
        }
        return main;
    }

    /** Starts the app and initialises it as the game does; returns what the listener got. */
    static List<String> startAndInit() throws ClassNotFoundException {
        start();
        List<String> got = new ArrayList<>();
        QuickUnity.permissionsCallBack(got::add);
        idle();
        return got;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text (when not null) into the open dialog's field and presses one of its buttons. */
    static AlertDialog answer(String text, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (text != null) {
            ((EditText) shadowOf(dialog).getView()).setText(text);
        }
        dialog.getButton(button).performClick();
        // Idling after the click runs whatever the button's handler posted before the caller
        // asserts.
        idle();
        return dialog;
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Throws NullPointerException if the intent has no explicit component, and
        // ClassCastException if the named class is not an Activity.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }
}
