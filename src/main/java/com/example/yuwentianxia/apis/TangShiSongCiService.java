/*
 * Declares the Retrofit endpoints for a poetry section, each returning an RxJava Observable of a
 * BaseBean envelope. The calls list courses for a model, list the entries under one yxCourseId,
 * load an entry by id and gId, and load its extended reading by extendId.
 */
package com.example.yuwentianxia.apis;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.data.course.tangshi.TangShiSongCi;
import com.example.yuwentianxia.data.course.tangshi.TangShiSongCiRead;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The paths have no leading slash, so Retrofit resolves them against the configured base URL. The
 * POST methods send form fields and the GET methods send query parameters, and Retrofit leaves out
 * any argument passed as null.
 */
public interface TangShiSongCiService {
    /** 获取当前用户的年级
     * @return
     */
    @GET("pc/resource/shici/bibei/course")
    Observable<BaseBean<List<CourseBean>>> findGrade(@Query("model") String model);

    /** 获取年级下的课程
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/shici/bibei/list")
    Observable<BaseBean<List<CourseBean>>> getList(@Field("yxCourseId") String yxCourseId);

    /** 获取课程的学习内容
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/shici/bibei/text")
    Observable<BaseBean<TangShiSongCi>> getContent(@Field("id") String id,@Field("gId") String gId);

    /** 获取课程的阅读内容
     * @return
     */
    @GET("pc/resource/shici/bibei/extend/text")
    Observable<BaseBean<TangShiSongCiRead>> getReadContent(@Query("extendId") String extendId);
}
