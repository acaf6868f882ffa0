/*
 * Receives the ad view's event callbacks and only writes each event to the warning log under an
 * empty tag; it keeps no state and calls no other code in this package.
 */
package com.cn.bravetro.ads;

import android.util.Log;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

/**
 * 百度广告事件监听
 */

final class BaiduAdListener implements AdViewListener {

    @Override
    public void onAdFailed(final String reason) {
        Log.w("", "onAdFailed " + reason);
    }

    @Override
    public void onAdSwitch() {
        Log.w("", "onAdSwitch");
    }

    @Override
    public void onAdShow(final JSONObject info) {
        // The event's JSON info is turned into text for the log line; a null info would throw here
        // instead of logging.
        Log.w("", "onAdShow " + info.toString());
    }

    @Override
    public void onAdReady(final AdView adView) {
        Log.w("", "onAdReady " + adView);
    }

    @Override
    public void onVideoStart() {
        Log.w("", "onVideoStart");
    }

    @Override
    public void onVideoFinish() {
        Log.w("", "onVideoFinish");
    }

    @Override
    public void onVideoError() {
        Log.w("", "onVideoFinish");
    }

    @Override
    public void onVideoClickReplay() {
        Log.w("", "onVideoFinish");
    }

    @Override
    public void onVideoClickClose() {
        Log.w("", "onVideoFinish");
    }

    @Override
    public void onVideoClickAd() {
        Log.w("", "onVideoFinish");
    }

    @Override
    public void onAdClick(final JSONObject info) {
        // Same logging form as onAdShow, so a null info throws here too.
        Log.w("", "onAdClick " + info.toString());
    }

}
