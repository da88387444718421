/*
 * Declares Retrofit calls for CourseBean resources under pc/resource/guoxue/wenhua: one text by
 * id, the course list, and lists filtered by course or by menu. Each result is wrapped in BaseBean
 * and returned as an RxJava 1 Observable. The POST calls send their single argument as a
 * url-encoded form field, while findList is a plain GET with no arguments.
 */
package com.example.yuwentianxia.apis;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.CourseBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface ChuanTongWenHuaService {
    @FormUrlEncoded
    @POST("pc/resource/guoxue/wenhua/text")
    Observable<BaseBean<CourseBean>> getContent(
            @Field("id") String id
    );

    @GET("pc/resource/guoxue/wenhua/course")
    Observable<BaseBean<List<CourseBean>>> findList();

    @FormUrlEncoded
    @POST("pc/resource/guoxue/wenhua/list")
    Observable<BaseBean<List<CourseBean>>> findListByCourse(
            @Field("yxCourseId") String yxCourseId
    );

    @FormUrlEncoded
    @POST("pc/resource/guoxue/wenhua/menu/list")
    Observable<BaseBean<List<CourseBean>>> findMenu(
            @Field("menu") String menu
    );


}
