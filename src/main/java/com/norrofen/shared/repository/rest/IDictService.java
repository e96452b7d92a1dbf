/*
 * Retrofit interface with one GET call that looks up dictionary words.
 */
package com.norrofen.shared.repository.rest;

import com.norrofen.shared.http.HttpResponse;
import com.norrofen.shared.repository.bean.DictWordBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** Dictionary lookup on the app's server. */
public interface IDictService {

    /**
     * The word travels as the word query parameter; the answer comes back wrapped in HttpResponse
     * as a list.
     */
    @GET("dict/words")
    Observable<HttpResponse<List<DictWordBean>>> getWords(@Query("word") String word);
}
