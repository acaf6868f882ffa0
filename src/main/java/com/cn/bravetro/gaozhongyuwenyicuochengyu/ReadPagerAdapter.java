/*
 * Pager adapter that serves fragments from a list given at construction. Position i maps to
 * element i.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

public final class ReadPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	private ArrayList fragments;

	public ReadPagerAdapter(android.support.v4.app.FragmentManager fm, ArrayList fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public final int getCount() {
		return this.fragments.size();
	}

	@Override
	public final Fragment getItem(int position) {
		// Elements must be Fragment instances; the raw list is cast on each lookup.
		return (Fragment) this.fragments.get(position);
	}

	/**
	 * Delegates to the base PagerAdapter, which reports POSITION_UNCHANGED, so the pager does not
	 * rebuild existing pages when notified of changes.
	 */
	@Override
	public final int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}
}
