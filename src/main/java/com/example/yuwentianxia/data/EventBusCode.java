/*
 * Holds integer codes that tag events passed between screens, so sender and receiver agree on an
 * event's meaning by comparing numbers. Every interface field is implicitly public static final,
 * so each is a compile-time constant copied into the code that reads it, and changing a value
 * needs those readers recompiled.
 */
package com.example.yuwentianxia.data;

public interface EventBusCode {
    /**
     * Codes from 10000 upward form a block apart from the small codes, which run from 0 to 43.
     */
    int FINISH = 10000;
    //身份切换成功
    int FINISH_IDENTITY = 10001;
    //同步教材
    int TONGBUJIAOCAI = 0;
    //听力
    int TINGLI = 1;
    //语法
    int YuFa = 2;
    //口语
    int KouYu = 3;
    //阅读
    int YueDu = 4;
    //写作
    int XieZuo = 5;
    //帖子详情
    int TieZiXiangQing = 6;
    //课程购买
    int KeChengGouMai = 7;
    //英语课程筛选
    int YingYuShaiXuan = 8;
    //购买筛选
    int GouMaiShaiXuan = 9;
    int CYDKJoinIn = 12;
    int JUMPMAIM = 11;
    //语文课程筛选
    int YuWenShaiXuan = 13;

    /**
     * Together with CN_XiaoXue and CN_TongYongPian further down, the CN_ codes fill 14 to 18 with
     * no gaps.
     */
    int CN_ChuZhong = 16;
    int CN_GaoZhong = 17;
    int CN_TongYong_GuoXue = 18;
    //每日一练 基本
    int CM_EVERYDAY_JIBEN = 19;
    //每日一练 完整
    int CM_EVERYDAY_WANZHENG = 20;
    //每日一练 成语
    int CM_EVERYDAY_CHENGYU = 21;
    int CN_XiaoXue = 15;
    int CN_TongYongPian = 14;
    int MAIN_COURSE_REFRESH = 22;
    //支付成功
    int ACTIVITY_PAY_SUCCESS = 23;
    //同步教材科目筛选
    int TBJC_KM_SELECT_ID = 24;
    int KECHENGSELECTBG = 25;
    int GKK_KM_SELECT_ID = 26;
    int PPJF_KM_SELECT_ID = 27;
    int PPJF_KM_SELECT_PW = 32;
    /**
     * Shares the value 26 with GKK_KM_SELECT_ID and WKT_KM_SELECT_ID, so a receiver comparing
     * codes cannot tell these three apart, and they cannot be separate case labels in one switch.
     */
    int ZXBJ_KM_SELECT_ID = 26;
    int WKT_KM_SELECT_ID = 26;
    int WKT_KM_SELECT_PW = 31;
    //获取到课程数
    int CLASS_COUNT_REPLAY = 38;
    //挑战结束
    int CHALLENGE_FINISH = 39;
    //班级刷新
    int BANJI_REFRESH = 40;
    int MY_GKK_REFRESH = 42;
    int MY_GKK_SELECT = 41;
    int HD_KM_SELECT_ID = 28;
    //搜索筛选
    int SEARCH_KM_SELECT_ID = 29;
    //同步教材科目筛选
    int TBJC_KM_SELECT_PW = 30;
    int TZ_COUNT_REPLAY = 33;
    int DY_MAIN_TYPE_ID = 36;
    int DY_MAIN_KEMU_ID = 35;
    int COURSE_VIDEO = 10002;
    //语音停止
    int DY_MAIN_STOP_VOICE = 10003;
    int FINISH_CATALOG = 10004;
    int CATALOG_DATA = 10005;
    //切换音乐
    int MP3_PLAY_MUSIC_CHANGE = 43;
    //挑战赛处分享
    int TZ_COUNT_SHARE = 34;
}
