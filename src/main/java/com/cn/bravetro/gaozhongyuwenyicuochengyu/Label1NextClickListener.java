/*
 * Next-page click handler for the title list activity: it moves the shared page field forward and
 * redraws unless already on the last page.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.view.View;

final class Label1NextClickListener implements View.OnClickListener {
	final Lable1TitleActivity activity;

	Label1NextClickListener(Lable1TitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.page = this.activity.page + 1;
		// The page is incremented first and then clamped; e.g. with pageCount 3 and page 2, page
		// becomes 3, is reset to 2, and refresh() is skipped.
		if (this.activity.page >= this.activity.pageCount) {
			this.activity.page = this.activity.pageCount - 1;
		} else {
			this.activity.refresh();
		}
	}
}
