/*
 * Sets the ad SDK's key pair, creates a banner ad view wired to a logging listener, and appends
 * that view to the caller's layout.
 */
package com.cn.bravetro.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;

/**
 * 百度广告
 */
public final class BaiduBannerAd {

    public static void showAd(Context context, RelativeLayout view) {
	// 百度AdSettings类设置appsid、appkey方法
	AdSettings.setKey(new String[] { "baidu", "\ufffd?\ufffd?" });
	// 调用AdView
	AdView adView = new AdView(context);
	adView.setListener(new BaiduAdListener());
	view.addView(adView);
    }

}
