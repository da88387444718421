/*
 * Retrofit endpoints for a classical-prose section, returning RxJava Observables in a BaseBean
 * envelope: a course list by model, the child catalog of a parent id, content by id and gId, and
 * reading content by id.
 */
package com.example.yuwentianxia.apis;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.data.course.wenyan.WenYanBean;
import com.example.yuwentianxia.data.course.wenyan.WenYanRead;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getContent is a POST but sends id and gId as URL query parameters with no form body. getCatalog
 * sends its parentId argument under the query name id.
 */
public interface WenYanQuanShiService {
    /** 课程列表
     * @param model
     * @return
     */
    @GET("pc/resource/wenyanwen/course")
    Observable<BaseBean<List<CourseBean>>> findWenYanList(@Query("model") String model);

    /**
     * 获取课程下子课程
     * @param parentId
     * @return
     */
    @GET("pc/resource/wenyanwen/read/catalog")
    Observable<BaseBean<List<WenYanRead>>> getCatalog(@Query("id") String parentId);

    /**
     * 获取课程内容(声韵)
     * @param courseId
     * @param gId
     * @return
     */
    @POST("pc/resource/wenyanwen/content")
    Observable<BaseBean<WenYanBean>> getContent(@Query("id") String courseId,@Query("gId")String gId);

    /**
     * 获取课程内容(阅读)
     * @param id
     * @return
     */
    @GET("pc/resource/wenyanwen/read/content")
    Observable<BaseBean<WenYanRead>> getReadContent(@Query("id") String id);
}
