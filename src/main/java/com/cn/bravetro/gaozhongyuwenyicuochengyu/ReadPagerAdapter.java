package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Serves a fixed list of fragments to the pager, one per position.
 */
public final class ReadPagerAdapter extends android.support.v4.app.q {

	private ArrayList fragments;

	public ReadPagerAdapter(android.support.v4.app.l fm, ArrayList fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public final int b() {
		// The page count is the size of the fragment list, so the list must not be null.
		return this.fragments.size();
	}

	@Override
	public final Fragment a(int position) {
		return (Fragment) this.fragments.get(position);
	}

	@Override
	public final int c(Object object) {
		return super.c(object);
	}
}
