/*
 * Item click handler for the label list: it starts the reading activity and passes the tapped
 * label and its count as extras.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cn.bravetro.model.LabelCount;

final class LabelItemClickListener implements AdapterView.OnItemClickListener {
	final LabelFragment fragment;

	LabelItemClickListener(LabelFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int pos, long id) {
		Intent intent = new Intent(
				this.fragment.rootView.getContext(), ReadActivity.class);
		// pos indexes the fragment's labels list, the same list the adapter shows, so the tapped
		// row and the extras match.
		LabelCount labelCount = (LabelCount) this.fragment.labels
				.get(pos);
		// The receiving activity reads these under the keys "label" and "num".
		intent.putExtra("label", labelCount.label);
		intent.putExtra("num", labelCount.count);
		this.fragment.startActivity(intent);
	}
}
