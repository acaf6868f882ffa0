/*
 * A clickable span that, when tapped, asks the system to open the local image file at its path in
 * an app that views images; a missing file is only logged.
 */
package com.cn.bravetro.html;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import java.io.File;

/**
 * 图片点击时
 */
final class ImageClickSpan extends ClickableSpan{

    private Activity activity;
    private String path;
    /**
     * The handler argument is not stored; only the activity and the full file path are kept.
     */
    public ImageClickSpan(ImageTagHandler handler, Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(final View widget) {
        File imageFile = new File(this.path);
        System.out.println("on image click path:"+this.path);
        if (!imageFile.exists()) {
            System.out.println(" does not exists!");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(imageFile), "image/*");
        activity.startActivity(intent);
    }
}
