/*
 * Covers the smaller helpers: manifest meta-data, the channel id, the rewarded ad, and QuickUtils'
 * thread and timer helpers. The first three need a started app; the QuickUtils tests do not.
 * waitFor mixes real sleeping with looper idling because Timer threads run in real time, while
 * work handed to the main thread waits for the paused looper.
 */
package com.lanvotec.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Manifest values, channel id, rewarded ad and QuickUtils. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private final List<Object> got = new ArrayList<>();

    @Test
    public void actionDataReadsManifestValues() throws Exception {
        AppHost.start();
        assertEquals("YOUR_PRODUCT_CODE", QuickUnity.ActionData("productCode"));
        // A key missing from the meta-data is expected to give an empty string, not null.
        assertEquals("", QuickUnity.ActionData("noSuchKey"));
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The meta-data is changed after start, so ActionData must read the package info at call
        // time. The value " ''00123' " is trimmed to ''00123', then its first quote is removed,
        // giving '00123'; the trailing quote stays.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg)
                .applicationInfo.metaData.putString("quoted", " ''00123' ");
        assertEquals("'00123'", QuickUnity.ActionData("quoted"));
    }

    @Test
    public void channelIdIs255ForFlagOneElseTheParentChannel() throws Exception {
        AppHost.start();
        // Flag 1 gives "255" and flag 0 gives the parent channel type, 0 here. The call with a
        // null listener must be skipped without error, so exactly two results arrive after idling.
        QuickUnity.getGameChannelId(got::add, 1);
        QuickUnity.getGameChannelId(got::add, 0);
        QuickUnity.getGameChannelId(null, 1);
        AppHost.idle();
        assertEquals(Arrays.asList("255", "0"), got);
    }

    @Test
    public void rewardAdIsReadyOnlyAfterInitAndRewardsAFinishedShow() throws Exception {
        AppHost.start();
        // AppHost.launch cleared QuickUnity.ads, so before InitAdsDatas the ad is not ready.
        assertFalse(QuickUnity.RewardAdIsReady(""));
        QuickUnity.InitAdsDatas("pos");
        assertTrue(QuickUnity.RewardAdIsReady(""));
        QuickUnity.ShowRewardVideoAd("", got::add);
        AppHost.idle();
        // The listener receives the Double 1.0 for a finished show, so the list matches 1.0, not 1
        // or "1".
        assertEquals(Arrays.asList(1.0), got);
    }

    @Test
    public void runInUIThreadRunsOnTheMainThreadAfterItsDelay() throws Exception {
        Thread main = Looper.getMainLooper().getThread();
        QuickUtils.runInUIThread(() -> got.add(Thread.currentThread()));
        // With the immediate task run on idle, the 500 ms task is still pending after 499 ms of
        // clock time and runs exactly at 500 ms.
        QuickUtils.runInUIThread(() -> got.add("late"), 500);
        assertTrue(got.isEmpty());
        AppHost.idle();
        assertEquals(Arrays.asList(main), got);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(1, got.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList(main, "late"), got);

        CountDownLatch ran = new CountDownLatch(1);
        List<Thread> worker = new ArrayList<>();
        // runInThread uses a real thread, so the test waits on a latch for up to 5 s instead of
        // idling the looper.
        QuickUtils.runInThread(() -> {
            worker.add(Thread.currentThread());
            ran.countDown();
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertNotSame(main, worker.get(0));
    }

    @Test
    public void schedulerRepeatsOnTheMainThreadAndItsOneShotStops() throws Exception {
        List<Integer> counts = new ArrayList<>();
        // With two numbers the callback repeats, counting from 1, and the assertion inside it
        // checks that each run is on the main looper.
        Timer repeating = QuickUtils.Scheduler((timer, count) -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            counts.add(count);
        }, 0, 10);
        waitFor(() -> counts.size() >= 3);
        // Cancelled before comparing, so later runs cannot change the first three counts; subList
        // ignores any that slipped in.
        repeating.cancel();
        assertEquals(Arrays.asList(1, 2, 3), counts.subList(0, 3));

        List<Integer> once = new ArrayList<>();
        // With one number the callback runs once with count 1 and its Timer is then cancelled.
        Timer oneShot = QuickUtils.Scheduler((timer, count) -> once.add(count), 0);
        waitFor(() -> !once.isEmpty());
        assertEquals(Arrays.asList(1), once);
        try {
            // Scheduling on a cancelled java.util.Timer throws IllegalStateException, which is how
            // the test observes the cancel.
            oneShot.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0);
            fail("the one-shot timer was not cancelled");
        } catch (IllegalStateException expected) {
            // cancelled after its first run
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about 5 s. Each round idles the looper so
        // Timer tasks that hand their work to the main thread actually run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            AppHost.idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
