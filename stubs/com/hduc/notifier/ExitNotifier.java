package com.hduc.notifier;

/** Stand-in for the channel SDK's exit result notifier. */
public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
