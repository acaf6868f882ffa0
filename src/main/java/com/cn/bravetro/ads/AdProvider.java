/*
 * Places a banner ad into the caller's layout; the ad type is fixed, and both switch branches run
 * the same banner setup.
 */
package com.cn.bravetro.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * 广告提供者
 */
public final class AdProvider {

	/**
	 * 广告初始化
	 * @param context
	 * @param view
	 */
	public static void showBanner(Context context, RelativeLayout view) {
		String adType = "BAIDU";
		switch (adType) {
		case "BAIDU":
			BaiduBannerAd.showAd(context, view);
			break;
		default:
			BaiduBannerAd.showAd(context, view);
			break;
		}
	}
}
