/*
 * Declares the Retrofit endpoints for the forum: newPost sends a JsonPayload body and gets back a
 * Boolean, and the other three methods read pages of PostBean.
 */
package com.norrofen.shared.repository.rest;

import com.norrofen.shared.http.HttpResponse;
import com.norrofen.shared.repository.bean.PostBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import okhttp3.RequestBody;

public interface IForumService {
    /**
     * new post
     */
    @POST("forum/new-post")
    Observable<HttpResponse<Boolean>> newPost(@Body RequestBody json);

    /**
     * list posts
     */
    @GET("forum/list-post")
    Observable<HttpResponse<List<PostBean>>> listPost(@Query("pageIndex") int pageIndex,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("lastFetchTime") String lastFetchTime);

    /**
     * pullDownToRefresh and pullUpToLoadMore hit the same forum/list-post path with the same three
     * query parameters as listPost, so the request sent depends only on the values passed, not on
     * which method is called. Retrofit leaves lastFetchTime out of the URL when it is null.
     */
    @GET("forum/list-post")
    Observable<HttpResponse<List<PostBean>>> pullDownToRefresh(@Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("lastFetchTime") String lastFetchTime);

    @GET("forum/list-post")
    Observable<HttpResponse<List<PostBean>>> pullUpToLoadMore(@Query("pageIndex") int pageIndex,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("lastFetchTime") String lastFetchTime);


}
