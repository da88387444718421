/*
 * Exam endpoints as a Retrofit interface with RxJava Observable results: grade filter, tests per
 * grade, tests already taken, and answer submission.
 */
package com.example.yuwentianxia.apis;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.test.GradeBean;
import com.example.yuwentianxia.data.test.MyTestDateBean;
import com.example.yuwentianxia.data.test.TestResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * testPublish sends ids and answers as repeated form fields in array order. Retrofit drops null
 * array elements, which shifts the pairing by index. findMyTest posts an empty body.
 */
public interface TestService {
    /** 年级筛选
     * @return
     */
    @GET("pc/test/find/grade")
    Observable<BaseBean<List<GradeBean>>> findGrade();

    /** 年级下列表
     * @param grade
     * @return
     */
    @FormUrlEncoded
    @POST("pc/test/find/test")
    Observable<BaseBean<List<MyTestDateBean>>> findGradeTest(@Field("grade")String grade);

    /** 已做过试卷
     * @return
     */
    @POST("pc/test/my/test")
    Observable<BaseBean<List<MyTestDateBean>>> findMyTest();

    /** 考试结果
     * @return
     */
    @FormUrlEncoded
    @POST("pc/test/apply")
    Observable<TestResult> testPublish(@Field("ids")String[] ids,@Field("answers")String[] answers);
}
