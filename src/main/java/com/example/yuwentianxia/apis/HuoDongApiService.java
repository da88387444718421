package com.example.yuwentianxia.apis;

import com.example.yuwentianxia.data.huodong.HuoDongListStructure;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 活动相关api
 */
public interface HuoDongApiService {
    //活动
    @POST("pc/activity/list")
    Observable<HuoDongListStructure> getActivityList(@QueryMap Map<String, Object> map);
}
