/*
 * Next-page click handler for the title fragment: it advances the shared page field and redraws
 * unless already on the last page.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.view.View;

final class NextPageClickListener implements View.OnClickListener {
	final TitleFragment owner;

	NextPageClickListener(TitleFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		this.owner.page = this.owner.page + 1;
		// With pageCount 5 and page 4, page becomes 5, is clamped back to 4, and refresh() is
		// skipped.
		if (this.owner.page >= this.owner.pageCount) {
			this.owner.page = this.owner.pageCount - 1;
		} else {
			this.owner.refresh();
		}
	}
}
