/*
 * Click handler that switches the main screen's pager to the fixed page index it was built with.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    final MainActivity activity;
    private int index = 0;

    public IndexClickListener(MainActivity activity,int index) {
    	this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // The index is captured at construction, so each tab gets its own listener instance.
        this.activity.pager.setCurrentItem(index);
    }
}
