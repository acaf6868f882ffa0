/*
 * Previous-page click handler for the reading fragment: it steps pageIndex back, counts the click
 * toward the banner, and redraws unless before the first page.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.view.View;
import android.widget.RelativeLayout;

import com.cn.bravetro.ads.AdProvider;

final class ReadPrevPageListener implements View.OnClickListener {
	final ReadFragment fragment;

	ReadPrevPageListener(ReadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		this.fragment.pageIndex = this.fragment.pageIndex - 1;

		// 操作5次，显示一次广告
		this.fragment.clickCount = this.fragment.clickCount + 1;
		// The count includes next-page clicks too, so the banner appears on the fifth click in
		// total, whichever button is used.
		if (this.fragment.clickCount == 5) {
			AdProvider.showBanner(
					this.fragment.rootView.getContext(),
					(RelativeLayout) this.fragment.rootView
							.findViewById(R.id.adcontainer2));
		}

		// A click on page 0 gives -1, which is reset to 0 without a redraw.
		if (this.fragment.pageIndex < 0) {
			this.fragment.pageIndex = 0;
		} else {
			this.fragment.showPage();
		}
	}
}
