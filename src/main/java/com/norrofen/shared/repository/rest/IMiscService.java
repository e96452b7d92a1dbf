/*
 * Declares the Retrofit POST calls that serve no single feature: app listing, feedback, search
 * logging, Aliyun OSS credentials and update checks. Each sends a JsonPayload as the body.
 */
package com.norrofen.shared.repository.rest;

import com.norrofen.shared.http.HttpResponse;
import com.norrofen.shared.repository.bean.AliyunOSSSecurityBean;
import com.norrofen.shared.repository.bean.AppBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface IMiscService {

    /**
     * list app
     */
    @POST("app")
    Observable<HttpResponse<List<AppBean>>> getApp(@Body RequestBody json);

    /**
     * feedback
     */
    @POST("common/feedback")
    Observable<HttpResponse<Boolean>> insertFeedback(@Body RequestBody json);

    /**
     * search log
     */
    @POST("common/log/search")
    Observable<HttpResponse<Boolean>> insertSearchLog(@Body RequestBody json);

    /**
     * Aliyun OSS security info
     */
    @POST("common/aliyun/oss/sts")
    Observable<HttpResponse<AliyunOSSSecurityBean>> getSecurity(@Body RequestBody json);

    /**
     * Shares getApp's response type, a list of AppBean inside HttpResponse, but posts to
     * common/check-update instead of app.
     */
    @POST("common/check-update")
    Observable<HttpResponse<List<AppBean>>> checkUpdate(@Body RequestBody json);
}
