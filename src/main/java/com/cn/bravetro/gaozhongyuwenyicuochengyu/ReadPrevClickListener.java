/*
 * Previous-page click handler for the reading activity: it steps the page back, lets the
 * activity's ad routine run, and redraws unless before the first page.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.view.View;

final class ReadPrevClickListener implements View.OnClickListener {
	final ReadActivity activity;

	ReadPrevClickListener(ReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.page = this.activity.page - 1;

		// Runs before the clamp, so even a click on page 0 reaches the ad routine.
		ReadActivity.showAdOnce(this.activity);

		if (this.activity.page < 0) {
			this.activity.page = 0;
		} else {
			this.activity.showPage();
		}
	}
}
