/*
 * Declares the Retrofit calls behind sign-in: login posts a JsonPayload to the app's own server,
 * while the other methods query WeChat, QQ and Weibo directly. Because those annotations hold
 * absolute URLs, Retrofit ignores the configured base URL for them. Their responses are decoded
 * straight into each provider's bean instead of the HttpResponse wrapper that login and the app's
 * other endpoints use.
 */
package com.norrofen.shared.repository.rest;

import com.norrofen.shared.http.HttpResponse;
import com.norrofen.shared.repository.bean.LoginInfoBean;
import com.norrofen.shared.repository.bean.QQUserInfoBean;
import com.norrofen.shared.repository.bean.WXAccessTokenBean;
import com.norrofen.shared.repository.bean.WXCheckAccessTokenBean;
import com.norrofen.shared.repository.bean.WXRefreshTokenBean;
import com.norrofen.shared.repository.bean.WXUserInfoBean;
import com.norrofen.shared.repository.bean.WeiboUserInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import okhttp3.RequestBody;

/**
 * The query names keep the providers' snake_case spelling, so renaming a Java parameter is
 * harmless but changing an annotation string changes the request. The WeChat calls form a
 * sequence: wxAccessToken exchanges a code for a token, wxRefreshToken renews it with
 * refresh_token, wxCheckAccessToken tests it, and wxUserInfo reads the profile using the access
 * token and openid.
 */
public interface ILoginService {
    /**
     * login
     */
    @POST("common/user/login")
    Observable<HttpResponse<LoginInfoBean>> login(@Body RequestBody json);

    /**
     * return WX AccessToken
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WXAccessTokenBean> wxAccessToken(@Query("appid") String appid,
                                                @Query("secret") String secret,
                                                @Query("code") String code,
                                                @Query("grant_type") String grant_type);

    /**
     * return WX refreshToken
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/refresh_token")
    Observable<WXRefreshTokenBean> wxRefreshToken(@Query("appid") String appid,
                                                  @Query("grant_type") String grant_type,
                                                  @Query("refresh_token") String refresh_token);

    /**
     * check WX AccessToken validity
     */
    @GET("https://api.weixin.qq.com/sns/auth")
    Observable<WXCheckAccessTokenBean> wxCheckAccessToken(@Query("access_token") String access_token,
                                                          @Query("openid") String openid);

    /**
     * get WX user info
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WXUserInfoBean> wxUserInfo(@Query("access_token") String access_token,
                                          @Query("openid") String openid);

    /**
     * get QQ userInfo
     */
    @GET("https://graph.qq.com/user/get_user_info")
    Observable<QQUserInfoBean> qqUserInfo(@Query("access_token") String access_token,
                                          @Query("oauth_consumer_key") String oauth_consumer_key,
                                          @Query("openid") String openid);

    /**
     * get Weibo userInfo
     */
    @GET("https://api.weibo.com/2/users/show.json")
    Observable<WeiboUserInfoBean> weiboUserInfo(@Query("access_token") String access_token,
                                                @Query("uid") String uid);
}
