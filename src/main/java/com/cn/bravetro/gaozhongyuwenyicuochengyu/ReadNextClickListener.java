/*
 * Next-page click handler for the reading activity: it advances the page, lets the activity's ad
 * routine run, and redraws unless past the end.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.view.View;

final class ReadNextClickListener implements View.OnClickListener {
	final ReadActivity activity;

	ReadNextClickListener(ReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.page = this.activity.page + 1;

		// Called before the bounds check, so a click on the last page still reaches the ad
		// routine.
		ReadActivity.showAdOnce(this.activity);

		if (this.activity.page >= this.activity.pageCount) {
			this.activity.page = this.activity.pageCount - 1;
		} else {
			this.activity.showPage();
		}
	}
}
