/*
 * Declares one Retrofit call that POSTs a JsonPayload to common/install and reads back a Boolean
 * wrapped in HttpResponse.
 */
package com.norrofen.shared.repository.rest;

import com.norrofen.shared.http.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface IInstallService {

    /**
     * install
     */
    @POST("common/install")
    Observable<HttpResponse<Boolean>> install(@Body RequestBody json);
}
