/*
 * List adapter that shows each Chapter's title in one row, using the same row layout as
 * TitleAdapter. A null list gives zero rows.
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

public final class TitleItemAdapter extends BaseAdapter {
	private Context context;
	private List items;

	public TitleItemAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items == null ? null : this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is the position, so it changes if items move.
		return this.items == null ? 0L : position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when no recycled row is offered; a reused row keeps its layout and only
		// its text is replaced.
		if (convertView == null)
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.itemlabel1title, null);
		if (this.items != null) {
			// Expects Chapter elements; anything else fails with a ClassCastException.
			Chapter chapter = (Chapter) this.items.get(position);
			((TextView) convertView.findViewById(R.id.item_name))
					.setText(chapter.title);
		}
		return convertView;
	}
}
