package com.hduc.notifier;

import com.hduc.entity.UserInfo;

/** Stand-in for the channel SDK's login result notifier. */
public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
