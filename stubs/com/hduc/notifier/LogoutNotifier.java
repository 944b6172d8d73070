package com.hduc.notifier;

/** Stand-in for the channel SDK's logout result notifier. */
public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
