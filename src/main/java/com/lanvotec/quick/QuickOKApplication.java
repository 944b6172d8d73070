/*
 * Gives static access to the process's Application and its activities by reading
 * android.app.ActivityThread through reflection, so callers need no Context. get() fills the
 * Application lazily through the private constructor, and getPackageName() goes through get().
 * CurActivity() and GetActivityCount() re-read the ActivityThread's mActivities map on every call
 * and check each record's paused or stopped flag. Reflection failures are caught and printed, and
 * the method then returns null, 0 or a fallback activity instead of throwing.
 */
package com.lanvotec.quick;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class QuickOKApplication {
    /**
     * Set only by the constructor. It stays null if the lookup failed, so the next get() call
     * tries again.
     */
    private static Application application;

    /**
     * Double-checked locking: the constructor runs only to fill application, and the new instance
     * is dropped. Returns null when the lookup fails.
     */
    public static Application get() {
        if (application == null) {
            synchronized(QuickOKApplication.class) {
                if (application == null)
                    new QuickOKApplication();
            }
        }
        return application;
    }

    /**
     * Chains ActivityThread.currentActivityThread(), which gives the running thread object, into
     * its getApplication(). Any Throwable is printed and leaves application unchanged.
     */
    private QuickOKApplication() {
        try {
            @SuppressLint("PrivateApi") Class threadClass = Class.forName("android.app.ActivityThread");
            if(threadClass == null) return;

            Method m = threadClass.getMethod("currentActivityThread");
            if(m == null) return;

            m.setAccessible(true);
            Object activityThreadObj = m.invoke(null);

            m = activityThreadObj.getClass().getMethod("getApplication");
            if(m==null) return;

            application = (Application)m.invoke(activityThreadObj);
        }catch(Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Looks up the PackageInfo for the app's own package name and returns its packageName. Returns
     * null when get() is null or the lookup throws, because both cases end in the catch.
     */
    public static String getPackageName(){
        try {
            return get().getPackageManager().getPackageInfo(get().getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Public name for CurActivity(). Callers must handle null.
     */
    public static Activity getCurrentActivity(){
        return CurActivity();
    }

    /**
     * Returns the activity of the first record in mActivities whose paused flag is false. If
     * several are unpaused, the map's iteration order decides which one. Returns null when no
     * record is unpaused. When the OS refuses the reflection, the failure is printed and
     * QuickUnity.mainActivity, the activity that hosts the game, is returned instead.
     */
    @SuppressLint("PrivateApi")
    private static Activity CurActivity() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> activities = (Map<?, ?>) activitiesField.get(activityThread);
            for (Object record : activities.values()) {
                Class<?> recordClass = record.getClass();
                Field pausedField = recordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(record)) {
                    Field activityField = recordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(record);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return QuickUnity.mainActivity;
        }
        return null;
    }

    @SuppressLint("PrivateApi")
    public static int GetActivityCount() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> activities = (Map<?, ?>) activitiesField.get(activityThread);
            int validCount = 0;
            for (Object record : activities.values()) {
                Class<?> recordClass = record.getClass();
                Field stoppedField = recordClass.getDeclaredField("stopped");
                stoppedField.setAccessible(true);
                if (!stoppedField.getBoolean(record)) {
                    validCount++;
                }
            }
            return validCount;
        } catch (Throwable e) {
            return 0;
        }
    }
}
