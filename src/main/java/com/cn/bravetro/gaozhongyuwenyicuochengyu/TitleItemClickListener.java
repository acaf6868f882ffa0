/*
 * Opens DetailActivity for the tapped row of a TitleFragment, passing the row's id as the "id"
 * extra.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cn.bravetro.model.Chapter;

final class TitleItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	final TitleFragment	fragment;

	TitleItemClickListener(TitleFragment titleFragment)
	{
		fragment = titleFragment;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		Intent it = new Intent(fragment.rootView.getContext(), DetailActivity.class);
		// position indexes the fragment's current items list, which refresh keeps in step with the
		// adapter.
		it.putExtra("id", ((Chapter) fragment.items.get(position)).id);
		fragment.startActivity(it);
	}
}
