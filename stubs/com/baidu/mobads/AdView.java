/*
 * Stand-in for Baidu's ad SDK (com.baidu.mobads), which no registry serves: an empty banner view
 * that holds its listener and fetches or shows no ads.
 */
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private AdViewListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }
}
