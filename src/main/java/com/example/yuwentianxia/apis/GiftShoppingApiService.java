package com.example.yuwentianxia.apis;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.PayAlipayDetailStructure;
import com.example.yuwentianxia.data.PayWXpayDetailStructure;
import com.example.yuwentianxia.data.gift.GiftDetailStructure;
import com.example.yuwentianxia.data.gift.GiftGoCommentStructure;
import com.example.yuwentianxia.data.gift.GiftListBean;
import com.example.yuwentianxia.data.gift.GiftOrderDetailListStructure;
import com.example.yuwentianxia.data.gift.GiftOrderListStructure;
import com.example.yuwentianxia.data.gift.GiftOrderMessageStructure;
import com.example.yuwentianxia.data.gift.GiftShaiDanDataStructure;
import com.example.yuwentianxia.data.gift.GiftShoppingPayNowDataStructure;
import com.example.yuwentianxia.data.gift.GiftXiangQingDataStructure;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 礼品商城api接口
 */

public interface GiftShoppingApiService {
    //获取礼品列表
    @POST("pc/gift/get/gift")
    Observable<BaseBean<List<GiftListBean>>> getList(@QueryMap Map<String, Object> map);

    //购买该商品时获取商品相关信息
    @POST("pc/gift/buy")
    Observable<GiftDetailStructure> getGiftListDetail(@Query("ids") String[] ids, @Query("nums") String[] nums);

    //获取全部订单列表
    @POST("pc/gift/order/list")
    Observable<GiftOrderListStructure> getGiftOrderAll();

    //按状态获取订单列表
    @POST("pc/gift/order/list")
    Observable<GiftOrderListStructure> getGiftOrder(@Query("state") int state);

    //取消订单
    @POST("pc/gift/order/cancel/order")
    Observable<GiftOrderListStructure> deleteOrder(@Query("orderId") String orderId);

    //确认收货
    @POST("pc/gift/order/confirm/receipt")
    Observable<GiftOrderListStructure> receipt(@Query("orderId") String orderId);

    //订单状态
    @POST("pc/gift/order/get/{orderId}")
    Observable<GiftOrderDetailListStructure> getGiftOrderDetail(@Path("orderId") String orderId);

    //晒单列表
    @POST("pc/gift/comment/get/comment")
    Observable<GiftShaiDanDataStructure> getShaiDan(@QueryMap Map<String, Object> map);

    //晒单
    @Multipart
    @POST("pc/gift/comment/save")
    Observable<BaseBean> uploadFiles(@Part("giftId") RequestBody giftId, @Part("content") RequestBody content, @Part("orderId") RequestBody orderId, @Part List<MultipartBody.Part> files);

    //获取商品详情页
    @POST("pc/gift/get/desc")
    Observable<GiftXiangQingDataStructure> getGiftXiangQing(@Query("giftId") String giftId);

    //获取商品详情页
    @Deprecated
    @POST("pc/gift/house/list/part")
    Observable<GiftDetailStructure> getGiftDetail(@Query("ids") String[] ids);

    //创建订单
    @Deprecated
    @POST("pc/gift/buy/now")
    Observable<GiftShoppingPayNowDataStructure> payNow(@Query("giftId") String giftId, @Query("giftCount") String giftCount, @Query("addressId") String addressId, @Query("useGold") String useGold);

    //创建订单
    @POST("pc/gift/create/order")
    Observable<GiftShoppingPayNowDataStructure> createOrder(@Query("giftId") String giftId, @Query("giftCount") String giftCount, @Query("addressId") String addressId, @Query("consumedGolds") int consumedGolds);

    //订单评论
    @POST("pc/gift/comment/go/comment")
    Observable<GiftGoCommentStructure> giftGoComment(@Query("orderId") String orderId);

    //订单信息
    @POST("pc/gift/order/message/{orderId}")
    Observable<GiftOrderMessageStructure> GiftOrderMessage(@Path("orderId") String orderId);

    //支付宝签名
    @POST("pc/gift/order/app/ali/pay")
    Observable<PayAlipayDetailStructure> payAlipay(@Query("id") String orderId);

    //微信签名
    @POST("pc/gift/order/app/wx/pay")
    Observable<PayWXpayDetailStructure> payWXpay(@Query("id") String orderId);
}
