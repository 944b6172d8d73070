/*
 * Wraps the channel SDK for game code: login, logout, account switching, payment, role submission,
 * exit, privacy display, channel id and manifest metadata lookup. Requests run against the
 * activity captured by init(). Their outcomes come back through the notifiers that init() installs
 * once that activity exists. Login, payment, privacy and channel-id listeners are cleared after
 * one delivery, while logout and switch listeners stay until replaced. Payment and role data
 * travel in shared static objects that callers fill before making a request.
 */
package com.lanvotec.quick;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.hduc.BaseCallBack;
import com.hduc.Extend;
import com.hduc.Payment;
import com.hduc.Platform;
import com.hduc.Sdk;
import com.hduc.User;
import com.hduc.entity.GameRoleInfo;
import com.hduc.entity.OrderInfo;
import com.hduc.entity.UserInfo;
import com.hduc.notifier.ExitNotifier;
import com.hduc.notifier.InitNotifier;
import com.hduc.notifier.LoginNotifier;
import com.hduc.notifier.LogoutNotifier;
import com.hduc.notifier.PayNotifier;
import com.hduc.notifier.SwitchAccountNotifier;

/**
 * Static bridge to the channel SDK. Each request stores its listener in a static field, and the
 * notifiers registered by init() deliver the result to it. Call init() first; until then mActivity
 * is null and every SDK call receives a null activity.
 */
public class QuickMethod {
    private static final String TAG = "MAIN";
    private static Activity mActivity;

    // ------------------------ 用户信息
    protected static GameRoleInfo roleConfig = new GameRoleInfo();
    /**
     * Role data sent with a payment; it is kept separate from roleConfig, which submitUserInfo
     * sends.
     */
    protected static GameRoleInfo rolePaymentConfig = new GameRoleInfo();
    /**
     * Order sent by purchase(); it is one shared instance, so it must be filled before each
     * purchase call.
     */
    protected static OrderInfo paymentConfig = new OrderInfo();
    //---------------------------1.登录 , 2.切换, 3.注销
    //---------------------------4.支付 , 5.渠道ID
    //---------------------------6.隐私
    private static OnLoginCallBack mLoginListener = null;
    /**
     * Each listener field holds at most one pending callback. A new request overwrites it, so when
     * two requests of the same kind overlap, only the later listener hears a result.
     */
    private static OnSwitchAccountsCallBack mSwitchAccountsListener = null;
    private static OnLogoutCallBack mLogoutListener = null;
    private static OnPurchaseCallBack mPurchaseListener = null;
    private static OnChannelIdCallBack mChannelIdListener = null;
    private static OnshowPrivaceCallBack mshowPrivaceListener = null;

    /**
     * Installs one notifier per SDK event on the Platform singleton, and each forwards the outcome
     * to the matching static listener. Init results, logout failure, switch cancel and failure,
     * pay cancel and failure, and exit failure are only logged.
     */
    private static void registerNotifiers() {
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "onSuccess: " + "初始化成功");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d(TAG, "onFailed: " + "初始化失败" + message + "trace" + trace);
            }
        });
        Platform.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.d(TAG, "onSuccess: " + "登录成功 " + userInfo);
                Log.d(TAG, "onSuccess: " + "用户uid " + userInfo.getUID());
                // Delivers the UID once and clears the listener, so a later login result with no
                // new login() call is dropped.
                if (mLoginListener != null) {
                    mLoginListener.onBack(userInfo.getUID());
                    mLoginListener = null;
                }

            }

            @Override
            public void onCancel() {
                Log.d(TAG, "onCancel: " + "登录取消");
                if (mLoginListener != null) {
                    mLoginListener.onCancel();
                    mLoginListener = null;
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d(TAG, "onFailed: " + "登录失败" + message + "trace" + trace);
                // A failed login reaches the caller as onCancel; the message and trace only go to
                // the log.
                if (mLoginListener != null) {
                    mLoginListener.onCancel();
                    mLoginListener = null;
                }
            }
        });

        Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "onSuccess: " + "注销成功");
                // This listener is not cleared, so it fires on every later logout success until
                // logout or logout2 replaces it.
                if (mLogoutListener != null) {
                    mLogoutListener.onBack();
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d(TAG, "onFailed: " + "注销失败" + message + "trace" + trace);
            }
        });

        Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.d(TAG, "onSuccess: " + "切换账号成功" + userInfo);
                // Stays set after firing. Cancel and failure never reach this listener.
                if (mSwitchAccountsListener != null) {
                    mSwitchAccountsListener.onBack();
                }
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "onCancel: " + "切换账号取消");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d(TAG, "onFailed: " + "切换账号失败" + message + "trace" + trace);
            }
        });

        Platform.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String quickOrderID, String gameOrderID, String extra) {
                Log.d(TAG, "支付成功: quick订单号" + quickOrderID);
                Log.d(TAG, "支付成功: 游戏订单号" + gameOrderID);
                Log.d(TAG, "支付成功: extrasParams" + extra);
                // Hands back the game's order id, not the channel's, then clears the listener.
                if (mPurchaseListener != null) {
                    mPurchaseListener.onBack(gameOrderID);
                    mPurchaseListener = null;
                }
            }

            @Override
            public void onCancel(String gameOrderId) {
                // Only logged, so the listener stays set; a later success would still reach it
                // unless the next purchase() replaces it.
                Log.d(TAG, "支付取消: 游戏订单号" + gameOrderId);
            }

            @Override
            public void onFailed(String gameOrderId, String message, String trace) {
                Log.d(TAG, "支付失败: 游戏订单号" + gameOrderId);
                Log.d(TAG, "支付失败: message" + message);
                Log.d(TAG, "支付失败: trace" + trace);
            }
        });

        Platform.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // A successful SDK exit ends the whole process instead of only finishing the
                // activity.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0); // 常规java、c#的标准退出法，返回值为0代表正常退出
                // 退出程序
                if (mActivity != null) {
                    mActivity.finish();
                }
                Log.d(TAG, "onSuccess: " + "退出成功");

            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d(TAG, "onFailed: " + "退出失败" + message + "trace" + trace);
            }
        });
    }

    public static void init() {
        QuickUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // 等待当前 Activity 可用后再注册回调: checks again in 300 ms, leaving the UI thread
                // free to bring the activity up.
                if (QuickOKApplication.getCurrentActivity() == null) {
                    QuickUtils.runInUIThread(this, 300L);
                    return;
                }
                // Captured once; later activity changes do not update mActivity, so SDK calls keep
                // using this activity.
                mActivity = QuickOKApplication.getCurrentActivity();
                registerNotifiers();
            }
        });
    }

    public static void exitGame() {
        // The SDK decides who shows the exit prompt. If the SDK shows it, its exit result arrives
        // through the ExitNotifier, which ends the process.
        if (Platform.getInstance().isShowExitDialog()) {
            // 渠道支持应用展示退出框，则调用SDK提供的退出方法
            Sdk.getInstance().exit(mActivity);
        } else {
            // 渠道不支持应用展示退出框，则自行展示
            new AlertDialog.Builder(mActivity)
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Asks the SDK to exit, then kills the process directly without
                            // waiting for the exit notifier. The negative button has no listener,
                            // so it only dismisses the dialog.
                            Sdk.getInstance().exit(mActivity);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0); // 常规java、c#的标准退出法，返回值为0代表正常退出

                            // 退出程序
                            if (mActivity != null) {
                                mActivity.finish();
                            }

                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    public interface OnLoginCallBack {
        void onBack(String uid);

        void onCancel();
    }

    public interface OnSwitchAccountsCallBack {
        void onBack();
    }

    public interface OnLogoutCallBack {
        void onBack();
    }

    public interface OnPurchaseCallBack {
        void onBack(String gameOrderId);
    }

    public interface OnChannelIdCallBack {
        void onBack(String channelId);
    }


    /**
     * The result arrives later through the login notifier, not from this call.
     */
    public static void login(OnLoginCallBack callBack) {
        mLoginListener = callBack;
        User.getInstance().login(mActivity);
    }

    /**
     * Only stores the listener and starts no switch. It fires when the SDK reports a successful
     * account switch.
     */
    public static void SwitchAccounts(OnSwitchAccountsCallBack callBack) {
        mSwitchAccountsListener = callBack;
    }

    /**
     * The result arrives through the logout notifier; failures never reach the listener.
     */
    public static void logout(OnLogoutCallBack callBack) {
        mLogoutListener = callBack;
        User.getInstance().logout(mActivity);
    }

    /**
     * Like logout, but it starts no logout. The listener fires on the next logout success the SDK
     * reports.
     */
    public static void logout2(OnLogoutCallBack callBack) {
        mLogoutListener = callBack;
    }

    // 角色数据提交
    public static void submitUserInfo(boolean createRole) {
        // Sends whatever roleConfig holds right now, so callers fill it first; createRole is
        // passed to the SDK unchanged.
        User.getInstance().setGameRoleInfo(mActivity, roleConfig, createRole);
    }

    public static void purchase(OnPurchaseCallBack callBack) {
        mPurchaseListener = callBack;
        // Uses the current contents of paymentConfig and rolePaymentConfig, which must already be
        // filled in.
        Payment.getInstance().pay(mActivity, paymentConfig, rolePaymentConfig);
    }

    /**
     * Reads the key from the manifest metadata of the application that QuickOKApplication.get()
     * returns.
     */
    public static String ActionData(final String key) {
        return get_meta_data(QuickOKApplication.get(), key);
    }

    // 获取渠道号：type 为 1 时返回 255，否则返回父渠道类型
    public static void getGameChannelId(OnChannelIdCallBack callBack, int type) {
        // Answers synchronously within this call. With a null callback nothing happens and Extend
        // is not queried. For example, type 1 gives "255", and any other type gives the parent
        // channel type as a decimal string.
        mChannelIdListener = callBack;
        if (mChannelIdListener != null) {
            int channelid = 0;
            if (type == 1) {
                channelid = 255;
            } else {
                channelid = Extend.getInstance().getParentChannelType();
            }
            mChannelIdListener.onBack(Integer.toString(channelid));
            mChannelIdListener = null;
        }
    }

    public interface OnshowPrivaceCallBack {
        void onBack(String result);
    }

    /**
     * 用户隐私
     *
     * @param onshowPrivaceCallBack 结果回调，成功为 "1"，失败为 "0"
     */
    public static void showPrivace(OnshowPrivaceCallBack onshowPrivaceCallBack) {
        // The SDK callback below reads the static field, not the argument. If showPrivace is
        // called again before the first result, that first result goes to the newer listener and
        // clears it, and the later result is dropped.
        mshowPrivaceListener = onshowPrivaceCallBack;
        Sdk.getInstance().showPrivace(mActivity, new BaseCallBack() {
            @Override
            public void onFailed(Object... args) {
                if (mshowPrivaceListener != null) {
                    mshowPrivaceListener.onBack("0");
                    mshowPrivaceListener = null;
                }

            }

            @Override
            public void onSuccess(Object... args) {
                if (mshowPrivaceListener != null) {
                    mshowPrivaceListener.onBack("1");
                    mshowPrivaceListener = null;
                }
            }
        });
    }

    /**
     * Returns "" when the package cannot be found, when there is no metadata bundle, or when the
     * key has no string value. Otherwise it trims the value and removes one leading single quote.
     */
    public static String get_meta_data(Application application, String key) {
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "AndroidMainfest的缺少" + key);
            return "";
        }
        // An app whose manifest declares no meta-data has a null bundle here, not an empty one.
        if (applicationInfo.metaData == null) {
            return "";
        }
        // Bundle.getString gives null both when the key is absent and when the value stored there
        // is not a String, such as a number.
        String value = applicationInfo.metaData.getString(key);
        if (value == null) {
            return "";
        }
        String trim = value.trim();
        // Only a leading quote is removed. For example, " '123 " becomes "'123" after trimming and
        // then "123", while "'abc'" becomes "abc'".
        return trim.startsWith("'") ? trim.substring(1) : trim;
    }
}
