/*
 * Resolves each image source to the file baseUrl plus source and loads it as a drawable. The
 * drawable is scaled down to the screen width with its aspect ratio kept, and a missing or
 * unreadable file yields null.
 */
package com.cn.bravetro.html;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * 本地图片获取器
 */
final class LocalImageGetter implements Html.ImageGetter {

    private final HtmlContext holder;

    LocalImageGetter(HtmlContext holder) {
        this.holder = holder;
    }

    @Override
    public Drawable getDrawable(final String source) {
        // 图片路径 即是baseUrl + source
        String imagePath = holder.baseUrl + source;
        System.out.println("getImage path:" + imagePath);
        File file = new File(imagePath);
        Drawable originalDrawable = null;
        if (file.exists()) {
            // createFromPath returns null for an unreadable image, returned as for a missing file.
            originalDrawable = Drawable.createFromPath(imagePath);
        }
        if (originalDrawable != null) {
            // 获取设备的宽度
            DisplayMetrics dm = new DisplayMetrics();
            // The screen width comes from the holder's activity and default display, so the getter
            // needs a live activity.
            holder.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int deviceWidth = dm.widthPixels;
            // 图片缩放以适应设备宽度
            int imageWidth = originalDrawable.getIntrinsicWidth();
            int imageHeight = originalDrawable.getIntrinsicHeight();
            int scaledImageWidth = imageWidth > deviceWidth ? deviceWidth : imageWidth;
            // Example: a 2000x1000 image on a 1080-pixel-wide screen gets 1080x540, since
            // 1080*1000/2000 is 540. A 600x400 image keeps 600x400, because images are never
            // enlarged.
            int scaledImageHeight = imageWidth > deviceWidth ? (deviceWidth * imageHeight / imageWidth)
                    : imageHeight;
            originalDrawable.setBounds(0, 0, scaledImageWidth, scaledImageHeight);
        }
        return originalDrawable;
    }
}
