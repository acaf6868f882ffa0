/*
 * Pager listener that moves the tab underline when a new page is selected and records the selected
 * tab. The scroll callbacks are left empty.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.support.v4.view.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
	final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
    	this.activity = activity;
    }

    @Override
    public final void onPageSelected(int pos) {
        // The old tabIndex must be passed before it is overwritten on the next line; the line
        // moves from that tab to pos.
        MainActivity.moveBottomLine(this.activity, this.activity.tabIndex, pos);
        this.activity.tabIndex = pos;
    }

    @Override
    public final void onPageScrolled(int pos, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int pos) {
    }
}
