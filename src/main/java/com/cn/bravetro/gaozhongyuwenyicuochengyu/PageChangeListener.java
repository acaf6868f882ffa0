package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.support.v4.view.bb;

public final class PageChangeListener implements bb {
	final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
    	this.activity = activity;
    }

    @Override
    public final void a(int pos) {
        // The old tabIndex must be passed before it is overwritten on the next line.
        MainActivity.updateTabs(this.activity, this.activity.tabIndex, pos);
        this.activity.tabIndex = pos;
    }

    @Override
    public final void a(int pos, float offset) {
    }

    @Override
    public final void b(int pos) {
    }
}
