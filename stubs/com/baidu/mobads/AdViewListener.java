/*
 * Stand-in for Baidu's ad SDK (com.baidu.mobads), which no registry serves: the banner callbacks
 * that the app's listener implements.
 */
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {

    void onAdFailed(String reason);

    void onAdSwitch();

    void onAdShow(JSONObject info);

    void onAdReady(AdView adView);

    void onVideoStart();

    void onVideoFinish();

    void onVideoError();

    void onVideoClickReplay();

    void onVideoClickClose();

    void onVideoClickAd();

    void onAdClick(JSONObject info);
}
