/*
 * Checks the start-up path from launcher splash to the Unity activity, the init handshake with the
 * SDK, the permission request that gates init, and the application helpers. Every test runs with
 * NoSleepOnMainThread, so a main-thread sleep fails the test instead of quietly advancing the
 * paused clock. Tests needing a running game call AppHost.start or startAndInit. The permission
 * tests set QuickUnity.permissionsListener themselves and call onRequestPermissionsResult
 * directly, as Android would after its system dialog.
 */
package com.lanvotec.quick;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.hduc.GameSplashActivity;
import com.hduc.Platform;
import com.hduc.Sdk;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.util.ReflectionHelpers;

/** App start, permissions, init and QuickOKApplication. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStartTest.NoSleepOnMainThread.class)
public class AppStartTest {
    /**
     * assertArrayEquals also compares order, so the request must list these three in exactly this
     * order.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Test
    public void launcherSplashOpensMainActivityAndFinishes() throws Exception {
        Activity splash = AppHost.launch().get();
        assertTrue(splash instanceof QuickActivity);
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The splash's only content child is the view it created, and its ColorDrawable holds the
        // value returned by getBackgroundColor.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameSplashActivity.SPLASH_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(QuickMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void initReportsOneRegistersNotifiersAndCreatesTheAd() throws Exception {
        assertEquals(Arrays.asList("1"), AppHost.startAndInit());
        // Product code and key are expected to come from the manifest meta-data, the same values
        // ActionData reads in ToolsTest.
        assertEquals("YOUR_PRODUCT_CODE", Sdk.getInstance().getProductCode());
        assertEquals("YOUR_PRODUCT_KEY", Sdk.getInstance().getProductKey());
        assertNotNull(Platform.getInstance().getLoginNotifier());
        assertNotNull(Platform.getInstance().getPayNotifier());
        assertNotNull(Platform.getInstance().getExitNotifier());
        // Init is expected to create the rewarded ad as well, so the ad is ready without a call to
        // InitAdsDatas.
        assertTrue(QuickUnity.RewardAdIsReady(""));
    }

    /** Fails a sleep on the main thread, which would leave the app not responding. */
    @Implements(SystemClock.class)
    public static class NoSleepOnMainThread extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            // Checked by looper identity, so a sleep on any other thread still reaches the paused
            // clock's own sleep.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new AssertionError("the main thread sleeps " + millis + " ms");
            }
            ShadowPausedSystemClock.sleep(millis);
        }
    }

    @Test
    public void initBeforeAnyActivityWaitsWithoutBlockingTheMainThread() throws Exception {
        // init runs before any activity exists. After the launch, 300 ms of clock time must be
        // enough for it to pick up the splash. The shadow's sleep check fails the test if it waits
        // by sleeping on the main thread.
        QuickMethod.init();
        AppHost.idle();
        Activity splash = AppHost.launch().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertSame(splash, ReflectionHelpers.getStaticField(QuickMethod.class, "mActivity"));
    }

    @Test
    public void initFindsTheGameActivityWhenActivityReflectionIsRefused() throws Exception {
        Activity main = AppHost.start();
        Object thread = RuntimeEnvironment.getActivityThread();
        Object activities = ReflectionHelpers.getField(thread, "mActivities");
        // Nulling ActivityThread.mActivities breaks a reflective lookup of running activities, so
        // init has to find the game activity another way. finally puts the map back for
        // Robolectric and later tests.
        ReflectionHelpers.setField(thread, "mActivities", null);
        try {
            QuickMethod.init();
            AppHost.idle();
        } finally {
            ReflectionHelpers.setField(thread, "mActivities", activities);
        }
        assertSame(main, ReflectionHelpers.getStaticField(QuickMethod.class, "mActivity"));
    }

    @Test
    public void missingPermissionsAreRequestedAndTheGrantRunsInit() throws Exception {
        Activity main = AppHost.start();
        List<String> got = new ArrayList<>();
        // Set directly rather than through permissionsCallBack, which reports "1" by itself in
        // AppHost.startAndInit. Here any "1" must come from the permission flow alone.
        QuickUnity.permissionsListener = got::add;
        // READ_PHONE_STATE is already granted, yet the request must still list all three
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS[0]);

        QuickUnity.getPermissions();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(QuickUnity.requestPermissionsCode, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        AppHost.idle();
        // No result has arrived yet, so nothing may reach the listener.
        assertTrue(got.isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED};
        // Robolectric does not answer a permission request itself, so the result is delivered by
        // hand. All three granted lets QuickMainActivity run Init.
        main.onRequestPermissionsResult(QuickUnity.requestPermissionsCode, PERMISSIONS, granted);
        AppHost.idle();
        assertEquals(Arrays.asList("1"), got);

        // All granted: Init runs at once, nothing more is requested.
        got.clear();
        QuickUnity.getPermissions();
        AppHost.idle();
        assertEquals(Arrays.asList("1"), got);
        // The same recorded request object proves getPermissions made no second requestPermissions
        // call.
        assertSame(request, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void deniedPermissionResultDoesNotRunInit() throws Exception {
        Activity main = AppHost.start();
        List<String> got = new ArrayList<>();
        QuickUnity.permissionsListener = got::add;
        // A single DENIED, even between two grants, must keep Init from running.
        int[] results = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED};
        main.onRequestPermissionsResult(QuickUnity.requestPermissionsCode, PERMISSIONS, results);
        AppHost.idle();
        assertTrue(got.isEmpty());
    }

    @Test
    public void applicationPackageAndActivitiesAreFound() throws Exception {
        Activity main = AppHost.start();
        assertSame(RuntimeEnvironment.getApplication(), QuickOKApplication.get());
        assertTrue(QuickOKApplication.get() instanceof QuickApplication);
        assertEquals("com.lanvotec.quick", QuickOKApplication.getPackageName());
        assertSame(main, QuickOKApplication.getCurrentActivity());
        // After AppHost.start only the game activity counts, because the finished splash was
        // destroyed. Building any other activity, here a plain Activity, adds one.
        assertEquals(1, QuickOKApplication.GetActivityCount());
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(2, QuickOKApplication.GetActivityCount());
    }
}
