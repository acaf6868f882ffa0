/*
 * A tag handler that, for an img tag, finds the image span on the last character of the output so
 * far. It then lays a click span over that character, pointing at baseUrl plus the image source.
 */
package com.cn.bravetro.html;

import android.app.Activity;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;

import org.xml.sax.XMLReader;

/**
 * 图片标签处理者
 */
public final class ImageTagHandler implements Html.TagHandler {

    private Activity activity;

    private String baseUrl;

    public ImageTagHandler(Activity activity, String baseUrl) {
        this.activity = activity;
        this.baseUrl = baseUrl;
    }

    @Override
    public void handleTag(final boolean opening, final String tag, Editable output, XMLReader xmlReader) {
        // 设置图片的点击事件
        if (tag.toLowerCase().equals("img")) {
            int len = output.length();
            // The opening flag is ignored, so both opening and closing img callbacks add a span.
            // An ImageSpan must end at the last character, or images[0] throws.
            ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
            String imageURL = this.baseUrl + images[0].getSource();
            output.setSpan(new ImageClickSpan(this, activity, imageURL), len - 1, len,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

}
