/*
 * Contract for a rewarded-video ad provider: initialize with a game id, check readiness, then show
 * with a result callback.
 */
package com.ads;

public interface AdsBase {
    void initRewardedVideoAd(final String gameId);

    boolean isRewardAdReady();

    void showRewardedVideoAd(final AdsRewardCallBack callback);

    public interface AdsRewardCallBack {
        // 完整播放
        void onCallFinish();

        void onCallClose();
    }
}
