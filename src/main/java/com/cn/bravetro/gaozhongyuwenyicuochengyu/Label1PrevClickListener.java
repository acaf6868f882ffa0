/*
 * Previous-page click handler for the title list activity: it moves the shared page field back and
 * redraws unless already on the first page.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.view.View;

final class Label1PrevClickListener implements View.OnClickListener {
	final Lable1TitleActivity activity;

	Label1PrevClickListener(Lable1TitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.page = this.activity.page - 1;
		// Clamping to 0 skips refresh(), so clicking on the first page does nothing visible.
		if (this.activity.page < 0) {
			this.activity.page = 0;
		} else {
			this.activity.refresh();
		}
	}
}
