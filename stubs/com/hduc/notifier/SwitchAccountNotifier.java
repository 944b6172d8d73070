package com.hduc.notifier;

import com.hduc.entity.UserInfo;

/** Stand-in for the channel SDK's account switch notifier, raised from the SDK's own menu. */
public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
