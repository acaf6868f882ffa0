/*
 * Converts an HTML string into styled text: the image getter loads each img from baseUrl plus its
 * source, and the tag handler makes images clickable. Both are built from the same baseUrl and
 * activity.
 */
package com.cn.bravetro.html;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;

public final class HtmlFormatter {

    /**
     * @param source 原始的HTML内容
     * @param baseUrl 缓存文件夹存放的路径
     * @param activity 活动
     */
    public static Spanned toSpanned(String source, String baseUrl, Activity activity) {
        // 将baseurl放入holder
        HtmlContext htmlContext = new HtmlContext(activity, baseUrl);
        ImageTagHandler tagHandler = new ImageTagHandler(activity, baseUrl);
        // 载入图片
        LocalImageGetter localImageGetter = new LocalImageGetter(htmlContext);
        // 解析HTML
        Spanned sp = Html.fromHtml(source, localImageGetter, tagHandler);
        return sp;
    }

}
