/*
 * Retrofit endpoints for character study, with RxJava Observable results in a BaseBean envelope.
 * They cover character-origin courses and entries and character history. The character ladder has
 * calls for course content, text search, per-character detail, new-word groups, and marking
 * characters as known or clearing them. Idioms and pinyin have their own calls. Reads by course or
 * model use GET with query parameters, and most lookups by id use form-encoded POST fields. addZi
 * and clear are the ladder calls that post changes, and clear sends no parameters at all.
 */
package com.example.yuwentianxia.apis;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.KeMuBean;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.data.course.chengyu.ChengYuStudyBean;
import com.example.yuwentianxia.data.course.pinyin.ChineseCMSpellBean;
import com.example.yuwentianxia.data.course.pinyin.PinYinBean;
import com.example.yuwentianxia.data.course.ziyuan.HanZiHistoryMenuBean;
import com.example.yuwentianxia.data.course.ziyuan.HanZiStudyShengCiBean;
import com.example.yuwentianxia.data.course.ziyuan.ZiyuanBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * findCourse sends its map argument, a single string, as the query parameter parent.
 * findChengYuList forwards every entry of its map as a form field, and Retrofit rejects null keys
 * or values there. findHanZiLiShi sends yxProductId as modelId, and getZiYuanList and
 * findHanZiList send their id as yxCourseId. findShengCiList passes page as a string. addZi sends
 * id and know as form fields, and Retrofit leaves either one out of the body when it is null.
 */
public interface XunYuanJieZiService {

    /**
     * 寻源解字（课程）
     *
     * @param map
     * @return
     */
    @GET("pc/chn/course/children")
    Observable<BaseBean<List<CourseBean>>> findCourse(@Query("parent") String map);

    /**
     * 寻源解字--要这种学习内容(可以笔画怎么学查询)
     *
     * @param
     * @return
     */
    @GET("pc/resource/hanzi/ziyuan/ziyuan/course")
    Observable<BaseBean<List<ZiyuanBean>>> findBiHua(@Query("model") String model);

    /**
     * 寻源解字--要这种学习内容(可以笔画怎么学)
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/hanzi/ziyuan/zi")
    Observable<BaseBean<ZiyuanBean>> getZiYuanContent(@Field("id") String id);

    /**
     * 寻源解字---汉字的演变
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/hanzi/ziyuan/list")
    Observable<BaseBean<List<ZiyuanBean>>> getZiYuanList(@Field("yxCourseId") String id);


    /**
     * 汉字天梯展示---汉字天梯
     *
     * @param
     * @return
     */
    @GET("pc/resource/hanzi/tianlian/list")
    Observable<BaseBean<HanZiStudyShengCiBean>> findHanZiStudyContent(@Query("courseId") String courseId);

    /**
     * 汉字天梯展示---查询汉字
     *
     * @param text
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/hanzi/tianlian/text")
    Observable<BaseBean<HanZiStudyShengCiBean>> searchHanZi(@Field("text") String text);

    /**
     * 汉字天梯展示---查询目录汉字详情(循环播放)
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/hanzi/tianlian/zi")
    Observable<BaseBean<HanZiStudyShengCiBean>> getHanZiStudyContent(@Field("id") String id, @Field("type") String type);

    /**
     * 汉字天梯展示---汉字图展示列表
     *
     * @return
     */
    @GET("pc/resource/hanzi/tianlian/shengci/group")
    Observable<BaseBean<List<HanZiStudyShengCiBean>>> getShengCiList();

    /**
     * 汉字天梯展示---汉字图筛选列表
     *
     * @param
     * @return
     */
    @GET("pc/resource/hanzi/tianlian/group/get")
    Observable<BaseBean<List<HanZiStudyShengCiBean>>> findShengCiList(@Query("page") String page);

    /**
     * 寻源解字--开始学习(根据年级查课程)
     *
     * @param model
     * @return
     */
    @GET("pc/resource/hanzi/tianlian/course")
    Observable<BaseBean<List<HanZiStudyShengCiBean>>> findHanZiStudyList(@Query("model") String model);

    /**
     * 汉字历史--遗迹查询列表
     *
     * @param yxProductId
     * @return
     */
    @GET("pc/resource/hanzi/lishi/course")
    Observable<BaseBean<List<CourseBean>>> findHanZiLiShi(@Query("modelId") String yxProductId);

    /**
     * 汉字成语列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/hanzi/lishi/list")
    Observable<BaseBean<List<KeMuBean>>> findHanZiList(@Field("yxCourseId") String courseId);

    /**
     * 汉字历史展示
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/hanzi/lishi/text")
    Observable<BaseBean<HanZiHistoryMenuBean>> getHanZiLiShiContent(@Field("id") String id);


    /**
     * 成语接龙
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/chengyu/jichu/list")
    Observable<BaseBean<List<ChengYuStudyBean>>> findChengYuList(@FieldMap Map<String, String> map);

    /**
     * 查看成语内容
     *
     * @param id
     * @return
     */
    @GET("pc/resource/chengyu/jichu/content")
    Observable<BaseBean<ChengYuStudyBean>> findChengYuContent(@Query("id") String id);


    /**
     * 拼音列表
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/pinyin/list")
    Observable<BaseBean<List<ChineseCMSpellBean>>> findPinYinList(@Field("type") String type);

    /**
     * 查询拼音
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/pinyin/content")
    Observable<BaseBean<PinYinBean>> getPinYinContent(@Field("id") String id);

    /**
     * 天连学习(要这种字可以查询)
     *
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/hanzi/tianlian/shengzi/add")
    Observable<BaseBean> addZi(@Field("id") String id, @Field("know") String know);

    /**
     * 清空已经会的字
     *
     * @return
     */
    @POST("pc/resource/hanzi/tianlian/clear")
    Observable<BaseBean> clear();
}
