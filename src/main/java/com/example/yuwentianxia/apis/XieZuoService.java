/*
 * Writing-practice endpoints as a Retrofit interface with RxJava Observable results in a BaseBean
 * envelope. Separate groups cover technique lessons, model essays, writing exercises with the
 * user's reviewed submissions, and paragraph lessons, each with a list call and a content-by-id
 * call, plus same-kind lesson lists. A written answer goes to pc/resource/zuowen/xunlian/save in
 * one of two ways. save sends it as plain form fields. saveFile sends it as a multipart request,
 * adding image parts to the map entries.
 */
package com.example.yuwentianxia.apis;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.wenyan.WenZhangShangXiBean;
import com.example.yuwentianxia.data.course.write.KaiShiXieZuoBean;
import com.example.yuwentianxia.data.course.write.XieZuoTiShengBean;
import com.example.yuwentianxia.data.course.write.YouMeiWenDuanBean;
import com.example.yuwentianxia.data.group.ClassHourBean;
import com.example.yuwentianxia.data.user.MineWriting;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Several Java parameter names differ from the wire names: findShangXi sends parentId as grade,
 * findWenDaunList sends courseId as productId, and findYouMeiKeShi and findJiQiaoKeShi send their
 * product id as modelId. saveFile turns each PartMap entry into a part named by its key and
 * appends each element of files in list order. Retrofit rejects a null key or value in either map,
 * so null entries have to be removed before the call.
 */
public interface XieZuoService {
    /**
     * 写作提升:微技巧列表
     * @return
     */
    @GET("pc/resource/zuowen/jiqiao/list")
    Observable<BaseBean<List<XieZuoTiShengBean>>> findJiQiaoList(@Query("productId") String productId);

    /**
     * 写作提升：优秀范文列表(精品)
     * @param parentId
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/zuowen/youxiu/list")
    Observable<BaseBean<List<WenZhangShangXiBean>>> findShangXi(@Field("grade") String parentId);

    /**
     * 根据id查询微技巧内容( 查询课程)
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/zuowen/jiqiao/content")
    Observable<BaseBean<XieZuoTiShengBean>> getJiQiaoContent(@Field("id") String id);

    /**
     * 根据优秀范文id查询课程内容( 查询课程)
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/zuowen/youxiu/content")
    Observable<BaseBean<XieZuoTiShengBean>> getShangXiContent(@Field("id") String id);

    /**
     * 开始写作
     * @param grade
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/zuowen/xunlian/list")
    Observable<BaseBean<List<KaiShiXieZuoBean>>> findKaiShiList(@Field("grade") String grade);

    /**
     * 开始写作：根据id查询课程
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/zuowen/xunlian/content")
    Observable<BaseBean<KaiShiXieZuoBean>> getKaiShiXieZuoContent(@Field("id") String id);

    /**
     * 我的批阅列表
     * @param map
     * @return
     */
    @GET("pc/resource/zuowen/xunlian/mine")
    Observable<BaseBean<List<MineWriting>>> findMyWriting(@QueryMap Map<String,String> map);

    /**
     * 根据id查询我的批阅内容
     * @param id
     * @return
     */
    @GET("pc/resource/zuowen/xunlian/piyue/content")
    Observable<BaseBean<MineWriting>> findMyWritingContent(@Query("id") String id);

    /**
     * 提交
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/zuowen/xunlian/save")
    Observable<BaseBean> save(@FieldMap Map<String,String> map);


    /**
     * 提交(图片)
     * @param map
     * @return
     */
    @Multipart
    @POST("pc/resource/zuowen/xunlian/save")
    Observable<BaseBean> saveFile(@PartMap Map<String, String> map, @Part List<MultipartBody.Part> files);

    /**
     * 根据产品id查询同类课时列表
     * @param yxProductId
     * @return
     */
    @GET("pc/resource/zuowen/youmeiwenduan/course")
    Observable<BaseBean<List<ClassHourBean>>> findYouMeiKeShi(@Query("modelId") String yxProductId);

    /**
     * 根据课时id查询课程列表
     * @param courseId
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/zuowen/youmeiwenduan/list")
    Observable<BaseBean<List<YouMeiWenDuanBean>>> findWenDaunList(@Field("productId")String courseId);

    /**
     * 查看课程内容
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("pc/resource/zuowen/youmeiwenduan/content")
    Observable<BaseBean<YouMeiWenDuanBean>> findYouMeiContent(@Field("id")String id);

    /**
     * 查看技巧同类课程
     * @param productId
     * @return
     */
    @GET("pc/resource/zuowen/jiqiao/course")
    Observable<BaseBean<List<ClassHourBean>>> findJiQiaoKeShi(@Query("modelId") String productId);
}
