package com.hduc;

/** Stand-in for the channel SDK's generic result callback. */
public interface BaseCallBack {
    void onSuccess(Object... args);

    void onFailed(Object... args);
}
