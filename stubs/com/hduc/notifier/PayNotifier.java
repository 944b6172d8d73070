package com.hduc.notifier;

/** Stand-in for the channel SDK's payment result notifier. */
public interface PayNotifier {
    void onSuccess(String quickOrderID, String gameOrderID, String extra);

    void onCancel(String gameOrderId);

    void onFailed(String gameOrderId, String message, String trace);
}
