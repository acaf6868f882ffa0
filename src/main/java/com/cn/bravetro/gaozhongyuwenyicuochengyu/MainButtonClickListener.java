/*
 * Click handler that makes the main activity build its view pager again by calling
 * initViewPager().
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.view.View;

final class MainButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.initViewPager();
    }
}
