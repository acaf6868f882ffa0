/*
 * Previous-page click handler for the title fragment: it steps the shared page back and redraws
 * unless already on the first page.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.view.View;

final class PrevPageClickListener implements View.OnClickListener {
	final TitleFragment owner;

	PrevPageClickListener(TitleFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		this.owner.page = this.owner.page - 1;
		// On page 0 the value drops to -1, is reset to 0, and no redraw happens.
		if (this.owner.page < 0) {
			this.owner.page = 0;
		} else {
			this.owner.refresh();
		}
	}
}
