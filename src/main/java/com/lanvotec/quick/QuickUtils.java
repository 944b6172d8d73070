/*
 * Moves work onto Android's main thread. runInUIThread posts a Runnable to a Handler on the main
 * Looper. Scheduler has a java.util.Timer thread send tagged Messages to a main-thread Handler,
 * which counts ticks and runs the callback.
 */
package com.lanvotec.quick;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class QuickUtils {

    public static interface SchedulerCallback {
        void run(Timer timer, int count);
    }

    /**
     * Each Scheduler call increments this value to get its own message id.
     */
    private static int lastWhatId = 1230000;


    public static void runInThread(Runnable runnable) {
        new Thread(runnable).start();
    }
    public static void runInUIThread(Runnable runnable) {
        runInUIThread(runnable, 0);
    }
    /**
     * A delay of zero or less posts with no delay. The Runnable is still queued, so it runs later
     * even when the caller is already on the main thread.
     */
    public static void runInUIThread(Runnable runnable, long delayMillis) {
        Handler mainHandler = new Handler(Looper.getMainLooper());

        if(delayMillis > 0)
            mainHandler.postDelayed(runnable, delayMillis);
        else
            mainHandler.post(runnable);
    }

    /**
     * With delayMs 500 and periodMs 1000, the callback gets count 1 after about 500 ms and count 2
     * about 1000 ms later, until the returned Timer is cancelled.
     */
    public static Timer Scheduler(SchedulerCallback callback, long delayMs, long periodMs) {
        final Timer timer = new Timer();
        final int whatId = ++lastWhatId;
        final Handler handler = new Handler(Looper.getMainLooper()) {
            int count = 0;
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == whatId) {
                    count++;
                    if (callback != null) callback.run(timer, count);
                    // A period of 999999999 marks a one-shot schedule
                    if (periodMs == 999999999L)
                        timer.cancel();
                }
                super.handleMessage(msg);
            }
        };

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = whatId;
                handler.sendMessage(message);
            }
        }, delayMs, periodMs);

        return timer;
    }
    /**
     * With this marker period, the handler cancels the timer after the first callback, which
     * receives count 1.
     */
    public static Timer Scheduler(SchedulerCallback callback, long delayMs) {
        return Scheduler(callback, delayMs, 999999999L);
    }
}
