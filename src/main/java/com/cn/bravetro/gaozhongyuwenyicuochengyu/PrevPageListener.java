/*
 * Steps a SearchFragment's results back one page; at the first page it holds its place and shows a
 * toast instead of reloading.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.view.View;
import android.widget.Toast;

final class PrevPageListener implements android.view.View.OnClickListener
{
	final SearchFragment	fragment;

	PrevPageListener(SearchFragment searchFragment)
	{
		fragment = searchFragment;
	}

	@Override
	public final void onClick(View v)
	{
		fragment.pageIndex--;

		if (fragment.pageIndex < 0)
		{
			// From index 0 the decrement gives -1, which is reset to 0.
			fragment.pageIndex = 0;
			Toast.makeText(fragment.rootView.getContext(), "已经是第一页了!", Toast.LENGTH_LONG).show();
		}
		else
		{
			fragment.refreshResults();
		}
	}
}
