/*
 * Holds the activity and the image base path that LocalImageGetter reads when it resolves and
 * scales inline images.
 */
package com.cn.bravetro.html;

import android.app.Activity;

/**
 * Html上下文
 */
public final class HtmlContext{
	
    
    Activity activity;
    String baseUrl;

    public HtmlContext(Activity activity, String baseUrl){
        this.activity = activity;
        this.baseUrl = baseUrl;
    }
}
