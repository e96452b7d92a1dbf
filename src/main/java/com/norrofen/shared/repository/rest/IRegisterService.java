/*
 * Declares the registration calls, each POSTing a JsonPayload to a path under register. getCode
 * returns a RegisterResponseBean, while register and registerCheck return only a Boolean in
 * HttpResponse.
 */
package com.norrofen.shared.repository.rest;

import com.norrofen.shared.http.HttpResponse;
import com.norrofen.shared.repository.bean.RegisterResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface IRegisterService {

    /**
     * obtain verification code
     */
    @POST("register/code")
    Observable<HttpResponse<RegisterResponseBean>> getCode(@Body RequestBody json);

    /**
     * register
     */
    @POST("register")
    Observable<HttpResponse<Boolean>> register(@Body RequestBody body);

    /**
     * register check
     */
    @POST("register/check")
    Observable<HttpResponse<Boolean>> registerCheck(@Body RequestBody body);
}
