/*
 * Declares the Retrofit calls for a user's addresses: fetch one address from a full URL, list,
 * save, edit, set the default and delete. Each method returns an RxJava 1 Observable, so its HTTP
 * request runs when it is subscribed. The paths are relative to the base URL of the Retrofit
 * instance that creates this interface.
 */
package com.example.yuwentianxia.apis;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.address.AddressListStructure;
import com.example.yuwentianxia.data.user.GetAddressBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface AddressApiService {
    @GET
    rx.Observable<GetAddressBean> address(@Url() String url);

    @POST("pc/user/address/list")
    rx.Observable<AddressListStructure> getList();

    /**
     * The province argument is sent under the form key provice, exactly as written, and the same
     * key is used by editAddress.
     */
    @FormUrlEncoded
    @POST("pc/user/address/save")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseBean> saveAddress(@Field("name") String name, @Field("phone") String phone,
                                                @Field("provice") String province, @Field("city") String city,
                                                @Field("area") String area, @Field("defaultValue") int defaultValue,
                                                @Field("address") String address);

    /**
     * The id is sent as a URL query parameter, so this POST has no form body; deleteAddress works
     * the same way.
     */
    @POST("pc/user/address/default/address")
    Observable<BaseBean> setDefaultAddress(@Query("id") String id);

    @FormUrlEncoded
    @POST("pc/user/address/edit/save")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseBean> editAddress(@Field("id")String id,@Field("name") String name, @Field("phone") String phone,
                                     @Field("provice") String province, @Field("city") String city,
                                     @Field("area") String area, @Field("defaultValue") int defaultValue,
                                     @Field("address") String address);


    @POST("pc/user/address/delete")
    Observable<BaseBean> deleteAddress(@Query("id") String id);
}
