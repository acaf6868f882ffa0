/*
 * List adapter that shows the title of each Chapter in one row. A null list is treated as empty.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.bravetro.model.Chapter;

import java.util.List;

public final class TitleAdapter extends BaseAdapter {
	private Context context;
	private List items;

	public TitleAdapter(Context context, List items) {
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
		// Row ids are positions, and 0 when there is no list.
		return items == null ? 0 : pos;
	}

	@Override
	public final View getView(int pos, View view, ViewGroup parent) {
		// Recycled rows are reused, and their title is overwritten below.
		if (view == null)
			view = LayoutInflater.from(this.context).inflate(
					R.layout.itemlabel1title, null);
		if (this.items != null) {
			// Items must be Chapter objects, or the cast throws a ClassCastException.
			Chapter chapter = (Chapter) this.items.get(pos);
			((TextView) view.findViewById(R.id.item_name)).setText(chapter.title);
		}
		return view;
	}
}
