/*
 * Gives the app one shared entry point to every remote endpoint: callers get the single instance
 * through getInstance and call any IRestfulApi method on it. Each method passes its arguments
 * unchanged to one RestfulApiImpl, built from the Context given on the first call, and returns
 * that object's Observable as is. Threading, subscription and error handling are therefore left to
 * the caller and to RestfulApiImpl. No request state is kept here; the only shared state is the
 * static instance and the RestfulApiImpl it owns.
 */
package com.norrofen.shared.repository;

import android.content.Context;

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
import com.norrofen.shared.repository.rest.IRestfulApi;
import com.norrofen.shared.repository.rest.RestfulApiImpl;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Implements IRestfulApi itself, so callers can depend on the interface while this class stays a
 * pure pass-through. Every interface method needs a matching delegate here that calls the method
 * of the same name on restfulApi.
 */
public class DataManager implements IRestfulApi {

    /**
     * Process-wide singleton, null until the first getInstance call and never reset afterwards, so
     * every caller shares the same DataManager.
     */
    private static DataManager instance;
    /**
     * Set once in the constructor and never replaced, so every delegate below sends its call to
     * this one object.
     */
    private final RestfulApiImpl restfulApi;

    private DataManager(Context context) {
        // The Context is handed to RestfulApiImpl only here; later getInstance calls never reach
        // this constructor, so any Context they pass is never used.
        restfulApi = new RestfulApiImpl(context);
    }

    /**
     * Creates the singleton lazily with a check, lock and check sequence. The outer test skips the
     * lock once instance is set, and the inner test stops a thread that waited on the lock from
     * building a second DataManager. Example: threads A and B both see null, A takes the lock and
     * builds the instance, then B takes the lock, finds instance set and returns A's object. The
     * context argument matters only on the very first call.
     */
    public static DataManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager(context);
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<HttpResponse<List<AppBean>>> checkUpdate(RequestBody json) {
        return restfulApi.checkUpdate(json);
    }

    @Override
    public Observable<HttpResponse<List<AppBean>>> getApp(RequestBody json) {
        return restfulApi.getApp(json);
    }

    @Override
    public Observable<HttpResponse<List<BeitieBean>>> getBeitieByChaodai(String chaodai) {
        return restfulApi.getBeitieByChaodai(chaodai);
    }

    @Override
    public Observable<HttpResponse<List<BeitieBean>>> getBeitieById(int id) {
        return restfulApi.getBeitieById(id);
    }

    @Override
    public Observable<HttpResponse<List<BeitieBean>>> getBeitieByShujia(String shujia) {
        return restfulApi.getBeitieByShujia(shujia);
    }

    @Override
    public Observable<HttpResponse<List<BeitieBean>>> getBeitieByShuti(String shuti) {
        return restfulApi.getBeitieByShuti(shuti);
    }

    @Override
    public Observable<HttpResponse<List<BeitieBean>>> getBeitieByText(String text) {
        return restfulApi.getBeitieByText(text);
    }

    @Override
    public Observable<HttpResponse<RegisterResponseBean>> getCode(RequestBody body) {
        return restfulApi.getCode(body);
    }

    @Override
    public Observable<HttpResponse<AliyunOSSSecurityBean>> getSecurity(RequestBody body) {
        return restfulApi.getSecurity(body);
    }

    @Override
    public Observable<HttpResponse<List<DictWordBean>>> getWords(String param) {
        return restfulApi.getWords(param);
    }

    @Override
    public Observable<HttpResponse<Boolean>> insertFeedback(RequestBody json) {
        return restfulApi.insertFeedback(json);
    }

    @Override
    public Observable<HttpResponse<Boolean>> insertSearchLog(RequestBody json) {
        return restfulApi.insertSearchLog(json);
    }

    @Override
    public Observable<HttpResponse<Boolean>> install(RequestBody json) {
        return restfulApi.install(json);
    }

    /**
     * pageIndex, pageSize and lastFetchTime are passed on untouched, and no range or null checks
     * happen here.
     */
    @Override
    public Observable<HttpResponse<List<PostBean>>> listPost(int pageIndex, int pageSize, String lastFetchTime) {
        return restfulApi.listPost(pageIndex, pageSize, lastFetchTime);
    }


    @Override
    public Observable<HttpResponse<LoginInfoBean>> login(RequestBody json) {
        return restfulApi.login(json);
    }

    @Override
    public Observable<HttpResponse<Boolean>> newPost(RequestBody json) {
        return restfulApi.newPost(json);
    }

    @Override
    public Observable<HttpResponse<List<PostBean>>> pullDownToRefresh(int pageIndex, int pageSize, String lastFetchTime) {
        return restfulApi.pullDownToRefresh(pageIndex, pageSize, lastFetchTime);
    }

    @Override
    public Observable<HttpResponse<List<PostBean>>> pullUpToLoadMore(int pageIndex, int pageSize, String lastFetchTime) {
        return restfulApi.pullUpToLoadMore(pageIndex, pageSize, lastFetchTime);
    }

    /**
     * qqUserInfo, weiboUserInfo and the wx methods return the provider's bean directly rather than
     * an HttpResponse wrapper, so callers read fields from the result without unwrapping it.
     */
    @Override
    public Observable<QQUserInfoBean> qqUserInfo(String accessToken, String oauthConsumerKey, String openid) {
        return restfulApi.qqUserInfo(accessToken, oauthConsumerKey, openid);
    }

    @Override
    public Observable<HttpResponse<Boolean>> register(RequestBody body) {
        return restfulApi.register(body);
    }

    @Override
    public Observable<HttpResponse<Boolean>> registerCheck(RequestBody body) {
        return restfulApi.registerCheck(body);
    }

    @Override
    public Observable<HttpResponse<List<BeitieBean>>> searchBeitie(RequestBody json) {
        return restfulApi.searchBeitie(json);
    }

    @Override
    public Observable<WeiboUserInfoBean> weiboUserInfo(String accessToken, String uid) {
        return restfulApi.weiboUserInfo(accessToken, uid);
    }

    /**
     * The appid, secret, code and grant_type values are neither stored nor checked here; all four
     * go straight to restfulApi.
     */
    @Override
    public Observable<WXAccessTokenBean> wxAccessToken(String appid, String secret, String code, String grant_type) {
        return restfulApi.wxAccessToken(appid, secret, code, grant_type);
    }

    @Override
    public Observable<WXCheckAccessTokenBean> wxCheckAccessToken(String accessToken, String openid) {
        return restfulApi.wxCheckAccessToken(accessToken, openid);
    }

    @Override
    public Observable<WXRefreshTokenBean> wxRefreshToken(String appid, String grant_type, String refresh_token) {
        return restfulApi.wxRefreshToken(appid, grant_type, refresh_token);
    }

    @Override
    public Observable<WXUserInfoBean> wxUserInfo(String accessToken, String openid) {
        return restfulApi.wxUserInfo(accessToken, openid);
    }
}
