/*
 * Gathers app-wide constants: the server base address, category id strings, share channel keys,
 * preference file names and web addresses built from the base. HTTP_PATH comes from the system
 * property yuwentianxia.baseUrl when set, and from the built-in default otherwise. Every derived
 * address is concatenated once, when the class initializes. Static fields initialize in source
 * order, so HTTP_PATH and BASE_URL_UAP are ready before the fields that use them. The non-final
 * fields can be reassigned at run time, but values already built from them do not change.
 */
package com.example.yuwentianxia;

public class Constant {
    public static final String HTTP_PATH = System.getProperty("yuwentianxia.baseUrl", "https://learning.example/");

    public static String COOKIE_PREFS = "Cookies_Prefs";
    /**
     * Category ids are kept as strings, so they are sent and compared as text rather than numbers.
     */
    public static final String CHUANTONGWENHUA ="19";
    public static final String ZHISHIJINGJIANG ="13";
    public static final String TANGSHISONGCI ="18";
    public static final String JINGDIANMINGZHU ="20";
    public static final String WENYANQUANSHI ="17";
    public static final String GUOXUEJINGCUI ="16";
    public static final String GUOXUEDONGHUA ="12";
    public static final String TONGBUJIAOCAI ="11";
    public static final String XUNYUANJIEZI ="15";
    public static final String XIEZUOTISHENG ="14";
    public static final String SIDAMINGZHU ="201";
    public static final String KAISHIXIEZUO="143";
    public static final String WENZHANGSHANGXI="142";
    public static final String XIEZUOJIQIAO="141";
    public static final String ZIYUANZIDIAN="156";
    public static final String YOUMEIWENDUAN="144";
    public static final String PINYINXUEXI="151";
    public static final String LAOSHIDIANPING="145";
    public static final String HANZIXUEXI="154";
    public static final String ZIYUANRENZHI="152";
    public static final String CHENGYUXUEXI="155";
    public static final String HANZILISHI="153";

    /**
     * Keys that identify the share channel a share action uses.
     */
    public static final String SHAREQQ = "shareQQ";
    public static final String SHAREPENGYOUQUAN = "sharepengyouquan";
    public static final String SHAREWEIXIN = "shareweixin";
    public static final String SHAREWEIBO = "shareweibo";
    public static final String SHAREKONGJIAN = "sharekongjian";
    public static final String SHAREYUWENTIANXIA = "shareyuwentianxia";
    /**
     * Each share address ends with a query parameter name, so callers append the id. Example:
     * SHARE_CLASS + "42" ends in classShare.html?id=42. SHARE_ANSWER and SHARE_RECORD use other
     * parameter names, and SHARE_RECORD uses a different path.
     */
    public static String SHARE_CLASS = HTTP_PATH+"yunxue-web/appShare/classShare.html?id=";
    public static String SHARE_TIEZI = HTTP_PATH+"yunxue-web/appShare/collageShare.html?id=";
    public static String SHARE_COURSE = HTTP_PATH+"yunxue-web/appShare/lessonShare.html?id=";
    public static String SHARE_VIDEO = HTTP_PATH+"yunxue-web/appShare/liveShare.html?id=";
    public static String SHARE_ANSWER = HTTP_PATH + "yunxue-web/appShare/answerShare.html?quesId=";
    public static String SHARE_RECORD = HTTP_PATH+"yunxue-web/share/share_record.html?luyinId=";
    public static String WXAPPID = "YOUR_WECHAT_APP_ID";
    public static String USER_PREFS = "User_Prefs";
    public static String APP_NAME = "ywtx";

    public static final String BASE_URL_UAP=HTTP_PATH+"yunxue-web/";

    public static String APP_CHALLENGE = HTTP_PATH+"appChallenge/index.html?id=";

    /**
     * This is built from BASE_URL_UAP, which must be declared above it to be set when this field
     * initializes.
     */
    public static String DOWN_LOAD_PATH = BASE_URL_UAP+"app/download?id=1";
}
