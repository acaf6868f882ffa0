/*
 * Runs a new search from a SearchFragment's first page and then hides the soft keyboard.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SearchClickListener implements View.OnClickListener
{
	final SearchFragment	fragment;

	SearchClickListener(SearchFragment searchFragment)
	{
		fragment = searchFragment;
	}

	@Override
	public final void onClick(View v)
	{
		// The button stays disabled across the synchronous refresh and is enabled again at the
		// end.
		fragment.searchButton.setEnabled(false);
		// A new search starts at its first page.
		fragment.pageIndex = 0;
		fragment.refreshResults();

		InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The input field's window token tells the input method which window's keyboard to hide.
		imm.hideSoftInputFromWindow(fragment.input.getWindowToken(), 0);

		fragment.searchButton.setEnabled(true);
	}
}
