/*
 * Rewarded-video provider that plays no ad in the shown code. It always reports ready, and showing
 * an ad calls onCallFinish at once, so the caller gets the full-play result without anything being
 * shown. Initialization only logs a start message through showTip.
 */
package com.ads.ngad;

import android.util.Log;

import cn.sirius.nga.properties.NGAProperties;

import com.ads.AdsBase;

public class AdsNgad implements AdsBase {

    public static final String KEY_AD_REQUEST_ID = "ad_request_id";
    protected static final String TAG = "AdsNgad";
    private String ngadVideoPosId = "YOUR_NGAD_VIDEO_POS_ID";
    private String ngadAppId = "YOUR_NGAD_APP_ID";
    private boolean ngadIsDebug = false;

    @Override
    public void initRewardedVideoAd(final String gameId) {
        initSdk();
    }

    @Override
    public void showRewardedVideoAd(final AdsRewardCallBack callback) {
        // Runs synchronously on the caller's thread, and onCallClose is never called.
        callback.onCallFinish();
    }

    protected void showTip(final String msg) {
        Log.d(TAG, msg);
    }

    protected void initSdk() {
        showTip("初始化NGASDK开始");
    }

    public static void obtainAdRequestId(NGAProperties ngaProperties) {
    }

    private void showAd() {
    }

    @Override
    public boolean isRewardAdReady() {
        return true;
    }

    protected void loadAd() {
    }

}
