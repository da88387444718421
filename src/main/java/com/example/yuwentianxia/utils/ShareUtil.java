/*
 * Shares a titled web link, with the app's share icon and a caller-supplied description, through
 * the Umeng ShareAction API to one of four platforms picked by an option string.
 */
package com.example.yuwentianxia.utils;

import android.app.Activity;

import com.example.yuwentianxia.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtil {
    //分享
    public static void shareWeb(final Activity activity, String s, String url, String webDescription,
                                UMShareListener umShareListener) {

        String webTitle = "语文天下";
        UMImage umImage = new UMImage(activity, R.mipmap.app_share_icon);
        final UMWeb web = new UMWeb(url);
        web.setTitle(webTitle);//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(webDescription);//描述

        // An option with no platform ends the call without sharing, and the listener is never
        // called.
        SHARE_MEDIA snsPlatform = platformOf(s);
        if (snsPlatform == null)
            return;
        new ShareAction(activity).setPlatform(snsPlatform).withMedia(web).setCallback(umShareListener).share();
    }

    //分享对话框的选项对应的平台，其他选项为 null
    public static SHARE_MEDIA platformOf(String s) {
        SHARE_MEDIA snsPlatform = null;
        // A switch on a String throws NullPointerException when s is null. Unmatched strings fall
        // through and return null.
        switch (s) {
            case "shareweixin":
                snsPlatform = SHARE_MEDIA.WEIXIN;
                break;
            case "sharepengyouquan":
                snsPlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case "shareQQ":
                snsPlatform = SHARE_MEDIA.QQ;
                break;
            case "shareweibo":
                snsPlatform = SHARE_MEDIA.SINA;
                break;
        }
        return snsPlatform;
    }
}
