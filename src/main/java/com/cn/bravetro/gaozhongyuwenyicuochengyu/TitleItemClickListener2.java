/*
 * Item click handler for the title list activity: it opens the detail activity for the tapped
 * chapter by passing that chapter's id.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cn.bravetro.model.Chapter;

final class TitleItemClickListener2 implements AdapterView.OnItemClickListener {
	final Lable1TitleActivity activity;

	TitleItemClickListener2(Lable1TitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int pos, long id) {
		Intent intent = new Intent(this.activity,
				DetailActivity.class);
		// pos indexes the activity's items list, which must match what the list shows, and the id
		// goes under the key "id".
		intent.putExtra("id",
				((Chapter) this.activity.items.get(pos)).id);
		this.activity.startActivity(intent);
	}
}
