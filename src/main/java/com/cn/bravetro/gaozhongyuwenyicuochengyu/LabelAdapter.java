/*
 * List adapter that shows each label with its count in one row. A null list is treated as empty by
 * every method, so the list view can be bound before data exists.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.bravetro.model.LabelCount;

import java.util.List;

public final class LabelAdapter extends BaseAdapter {
	private Context context; // Activity上下文
	private List items; // 获取的标签数据列表

	public LabelAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int pos) {
		return items == null ? null : items.get(pos);
	}

	@Override
	public final long getItemId(int pos) {
		// Row ids are just positions, which is stable only while the list is not reordered.
		return items == null ? 0 : pos;
	}

	@Override
	public final View getView(int pos, View view, ViewGroup parent) {
		// A recycled row is reused as is, and its two text views are overwritten below, so no
		// stale text remains.
		if (view == null)
			view = LayoutInflater.from(this.context).inflate(R.layout.itemlabel1,
					null);
		if (this.items != null) {
			// Items must be LabelCount instances; any other type fails with a ClassCastException
			// here.
			LabelCount labelCount = (LabelCount) this.items.get(pos);
			((TextView) view.findViewById(R.id.item_name))
					.setText(labelCount.label.replace("中华人民共和国", ""));
			((TextView) view.findViewById(R.id.item_num))
					.setText(String.valueOf(labelCount.count));
		}
		return view;
	}
}
