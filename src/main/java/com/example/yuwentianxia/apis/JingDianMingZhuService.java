package com.example.yuwentianxia.apis;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.ChineseCMWenXueChapters;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.data.course.jdmz.MingZhuContent;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 经典名著接口
 */

public interface JingDianMingZhuService {
    //分类查找
    @GET("pc/resource/wenxue/mz/course")
    Observable<BaseBean<List<CourseBean>>> findCourse();
    //分类查找课本名字
    @GET("pc/resource/wenxue/mz/menu")
    Observable<BaseBean<List<CourseBean>>> findMenu(@Query("courseId") String courseId);
    //分类查找
    @FormUrlEncoded
    @POST("pc/resource/wenxue/mz/wenxue/book")
    Observable<BaseBean<List<CourseBean>>> findSiDa(@Field("productId") String productId);
    //名著章节
    @FormUrlEncoded
    @POST("pc/resource/wenxue/mz/wenxue/book/chapter")
    Observable<BaseBean<MingZhuContent>> mingZhuContent(@Field("bookId") String bookId);
    //章节查找
    @FormUrlEncoded
    @POST("pc/resource/wenxue/mz/chapter")
    Observable<BaseBean<List<ChineseCMWenXueChapters>>> findChapter(@Field("bookId") String bookId);
    //章节内容
    @FormUrlEncoded
    @POST("pc/resource/wenxue/mz/content")
    Observable<BaseBean<MingZhuContent>> getContent(@Field("chapterId") String chapterId);
}
