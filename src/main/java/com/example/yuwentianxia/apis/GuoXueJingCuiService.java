package com.example.yuwentianxia.apis;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.data.course.guoxue.GuoXueContent;
import com.example.yuwentianxia.data.course.guoxue.GuoXueJingCuiStructure;
import com.example.yuwentianxia.data.course.guoxue.GuoXueRead;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 国学精粹接口
 */

public interface GuoXueJingCuiService {
    //分类查找
    @GET("pc/guoxue/jingcui/course")
    Observable<BaseBean<List<CourseBean>>> findGuoXue(@Query("model") String model);
    //章节查找
    @GET("pc/guoxue/jingcui/chapter")
    Observable<GuoXueJingCuiStructure> findList(@Query("id") String id,@Query("gId") String gId);
    //详情
    @GET("pc/guoxue/jingcui/content")
    Observable<BaseBean<GuoXueContent>> getContent(@Query("id") String id);
    //朗读详情
    @GET("pc/guoxue/jingcui/read/content")
    Observable<BaseBean<GuoXueRead>> getRead(@Query("id") String id);
}
