/*
 * Declares the Retrofit endpoints for looking up beitie records: one POST that sends a JsonPayload
 * as the search body, and five GETs that each send a single query parameter to a path under
 * beitie. All six paths are relative to the Retrofit base URL, and all decode into a list of
 * BeitieBean inside HttpResponse.
 */
package com.norrofen.shared.repository.rest;

import com.norrofen.shared.http.HttpResponse;
import com.norrofen.shared.repository.bean.BeitieBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import okhttp3.RequestBody;

public interface IBeitieService {

    /**
     * search beitie
     */
    @POST("beitie")
    Observable<HttpResponse<List<BeitieBean>>> searchBeitie(@Body RequestBody json);

    /**
     * get beitie by Id
     */
    @GET("beitie/id")
    Observable<HttpResponse<List<BeitieBean>>> getBeitieById(@Query("id") int id);

    @GET("beitie/chaodai")
    Observable<HttpResponse<List<BeitieBean>>> getBeitieByChaodai(@Query("chaodai") String chaodai);

    @GET("beitie/shuti")
    Observable<HttpResponse<List<BeitieBean>>> getBeitieByShuti(@Query("shuti") String shuti);

    @GET("beitie/shujia")
    Observable<HttpResponse<List<BeitieBean>>> getBeitieByShujia(@Query("shujia") String shujia);

    @GET("beitie/text")
    Observable<HttpResponse<List<BeitieBean>>> getBeitieByText(@Query("text") String text);
}
