/*
 * Next-page click handler for the reading fragment: it advances pageIndex, counts the click toward
 * a banner ad, and redraws unless past the last page.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.view.View;
import android.widget.RelativeLayout;

import com.cn.bravetro.ads.AdProvider;

final class ReadNextPageListener implements View.OnClickListener {
	final ReadFragment fragment;

	ReadNextPageListener(ReadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		this.fragment.pageIndex = this.fragment.pageIndex + 1;

		// 操作5次，显示一次广告
		this.fragment.clickCount = this.fragment.clickCount + 1;
		// The counter is shared with ReadPrevPageListener and keeps rising past 5, so the banner
		// call happens only on the fifth page click in total.
		if (this.fragment.clickCount == 5) {
			AdProvider.showBanner(
					this.fragment.rootView.getContext(),
					(RelativeLayout) this.fragment.rootView
							.findViewById(R.id.adcontainer2));
		}

		// With pageCount 10 and pageIndex 9, the index becomes 10, is clamped back to 9, and
		// showPage() is skipped.
		if (this.fragment.pageIndex >= this.fragment.pageCount) {
			this.fragment.pageIndex = this.fragment.pageCount - 1;
		} else {
			this.fragment.showPage();
		}
	}
}
