/*
 * Every result is reported through the notifier registered on Platform and is silently dropped
 * when none is registered; login trims the name, so a name of only spaces fails like an empty one.
 */
package com.hduc;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.hduc.entity.GameRoleInfo;
import com.hduc.entity.UserInfo;
import com.hduc.notifier.LoginNotifier;

/**
 * Stand-in for the channel SDK's account calls. login asks for an account name in a dialog;
 * logout always succeeds; the last submitted role is kept, readable.
 */
public class User {
    private static User instance;
    private GameRoleInfo gameRoleInfo;
    private boolean createRole;

    public static synchronized User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    /** A name confirmed logs in with that name as UID; an empty one fails; cancel cancels. */
    public void login(Activity activity) {
        final EditText name = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle("Account")
                .setView(name)
                .setCancelable(false)
                .setPositiveButton("Login", (dialog, which) -> {
                    LoginNotifier notifier = Platform.getInstance().getLoginNotifier();
                    String uid = name.getText().toString().trim();
                    if (notifier == null) {
                        return;
                    }
                    if (uid.isEmpty()) {
                        notifier.onFailed("empty account name", "");
                    } else {
                        notifier.onSuccess(new UserInfo(uid));
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    if (Platform.getInstance().getLoginNotifier() != null) {
                        Platform.getInstance().getLoginNotifier().onCancel();
                    }
                })
                .show();
    }

    public void logout(Activity activity) {
        if (Platform.getInstance().getLogoutNotifier() != null) {
            Platform.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean createRole) {
        this.gameRoleInfo = gameRoleInfo;
        this.createRole = createRole;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public boolean isCreateRole() {
        return createRole;
    }
}
