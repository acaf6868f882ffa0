/*
 * Advances a SearchFragment's results by one page; at the last page it holds its place and shows a
 * toast instead of reloading.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.view.View;
import android.widget.Toast;

final class NextPageListener implements android.view.View.OnClickListener
{
	final SearchFragment	fragment;

	NextPageListener(SearchFragment searchFragment)
	{
		fragment = searchFragment;
	}

	@Override
	public final void onClick(View v)
	{
		fragment.pageIndex++;
		if (fragment.pageIndex >= fragment.pageCount)
		{
			// With pageCount 3, index 2 becomes 3, is set back to 2, and nothing reloads.
			fragment.pageIndex = fragment.pageCount - 1;
			Toast.makeText(fragment.rootView.getContext(), "这是最后一页了!", Toast.LENGTH_LONG).show();
		}
		else
		{
			fragment.refreshResults();
		}
	}
}
