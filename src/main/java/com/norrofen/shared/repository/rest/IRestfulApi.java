/*
 * Declares the app's network calls as plain methods, each returning an RxJava Observable that
 * delivers the decoded answer. Calls to the app's own server wrap their result in HttpResponse,
 * while the calls whose names start with qq, weibo and wx return their beans directly. JSON bodies
 * are passed in as RequestBody values that the caller builds; lookups take plain strings or an int
 * id.
 */
package com.norrofen.shared.repository.rest;

import com.norrofen.shared.http.HttpResponse;
import com.norrofen.shared.repository.bean.AliyunOSSSecurityBean;
import com.norrofen.shared.repository.bean.AppBean;
import com.norrofen.shared.repository.bean.BeitieBean;
import com.norrofen.shared.repository.bean.DictWordBean;
import com.norrofen.shared.repository.bean.LoginInfoBean;
import com.norrofen.shared.repository.bean.PostBean;
import com.norrofen.shared.repository.bean.QQUserInfoBean;
import com.norrofen.shared.repository.bean.RegisterResponseBean;
import com.norrofen.shared.repository.bean.WXAccessTokenBean;
import com.norrofen.shared.repository.bean.WXCheckAccessTokenBean;
import com.norrofen.shared.repository.bean.WXRefreshTokenBean;
import com.norrofen.shared.repository.bean.WXUserInfoBean;
import com.norrofen.shared.repository.bean.WeiboUserInfoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/** Every call the app can make to its server and to the sign-in providers. */
public interface IRestfulApi {
    /**
     * checkUpdate and getApp both answer with a list of AppBean entries.
     */
    Observable<HttpResponse<List<AppBean>>> checkUpdate(RequestBody json);
    Observable<HttpResponse<List<AppBean>>> getApp(RequestBody json);
    /**
     * The getBeitie calls differ only in the key they search by; all answer with a list of
     * BeitieBean.
     */
    Observable<HttpResponse<List<BeitieBean>>> getBeitieByChaodai(String chaodai);
    Observable<HttpResponse<List<BeitieBean>>> getBeitieById(int id);
    Observable<HttpResponse<List<BeitieBean>>> getBeitieByShujia(String shujia);
    Observable<HttpResponse<List<BeitieBean>>> getBeitieByShuti(String shuti);
    Observable<HttpResponse<List<BeitieBean>>> getBeitieByText(String text);
    Observable<HttpResponse<RegisterResponseBean>> getCode(RequestBody body);
    Observable<HttpResponse<AliyunOSSSecurityBean>> getSecurity(RequestBody body);
    Observable<HttpResponse<List<DictWordBean>>> getWords(String param);
    /**
     * The write calls here and below answer with a Boolean inside HttpResponse instead of a bean.
     */
    Observable<HttpResponse<Boolean>> insertFeedback(RequestBody json);
    Observable<HttpResponse<Boolean>> insertSearchLog(RequestBody json);
    Observable<HttpResponse<Boolean>> install(RequestBody json);
    /**
     * The three post-list calls take the same page index, page size and last fetch time and return
     * PostBean lists.
     */
    Observable<HttpResponse<List<PostBean>>> listPost(int pageIndex, int pageSize, String lastFetchTime);
    Observable<HttpResponse<LoginInfoBean>> login(RequestBody json);
    Observable<HttpResponse<Boolean>> newPost(RequestBody json);
    Observable<HttpResponse<List<PostBean>>> pullDownToRefresh(int pageIndex, int pageSize, String lastFetchTime);
    Observable<HttpResponse<List<PostBean>>> pullUpToLoadMore(int pageIndex, int pageSize, String lastFetchTime);
    /**
     * No HttpResponse wrapper here, so the caller reads the provider's bean directly.
     */
    Observable<QQUserInfoBean> qqUserInfo(String accessToken, String oauthConsumerKey, String openid);
    Observable<HttpResponse<Boolean>> register(RequestBody body);
    Observable<HttpResponse<Boolean>> registerCheck(RequestBody body);
    Observable<HttpResponse<List<BeitieBean>>> searchBeitie(RequestBody json);
    Observable<WeiboUserInfoBean> weiboUserInfo(String accessToken, String uid);
    /**
     * Parameter names such as grant_type follow the provider's own query names.
     */
    Observable<WXAccessTokenBean> wxAccessToken(String appid, String secret, String code, String grant_type);
    Observable<WXCheckAccessTokenBean> wxCheckAccessToken(String accessToken, String openid);
    Observable<WXRefreshTokenBean> wxRefreshToken(String appid, String grant_type, String refresh_token);
    Observable<WXUserInfoBean> wxUserInfo(String accessToken, String openid);
}
