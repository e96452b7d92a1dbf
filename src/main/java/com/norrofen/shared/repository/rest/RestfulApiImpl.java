/*
 * Implements IRestfulApi by turning each call into an RxJava Observable from a Retrofit service
 * that RetrofitUtils creates from the stored Context. The services are IMiscService,
 * IBeitieService, IRegisterService, IDictService, IInstallService, IForumService and
 * ILoginService. Every chain runs its upstream on Schedulers.io() and delivers results
 * through AndroidSchedulers.mainThread(). Most chains also attach a SubscribeHook built from this
 * instance and an integer, plus a DoFinallyAction(3). The public static invokeOnSubscribe methods
 * reach the private onSubscribe callbacks, and no other state is kept, so the API methods may be
 * called in any order.
 */
package com.norrofen.shared.repository.rest;

import android.content.Context;

import com.norrofen.shared.http.HttpResponse;
import com.norrofen.shared.http.RetrofitUtils;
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
import io.reactivex.android.schedulers.AndroidSchedulers;

import actions.DoFinallyAction;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.navigation.FragmentNavigator;

import okhttp3.RequestBody;

import subscribe.SubscribeHook;

public class RestfulApiImpl implements IRestfulApi {

    /**
     * Set once by the constructor and never reassigned. Every request passes it to
     * RetrofitUtils.getInstance, and every onSubscribe callback passes it to
     * FragmentNavigator.openLogin, so all network access and navigation use this one Context.
     */
    private final Context context;

    /**
     * The Context is stored as given, with no null check. No request or navigation starts here;
     * that happens only when an API method or callback runs.
     */
    public RestfulApiImpl(Context context) {
        this.context = context;
    }

    // Static bridges used by SubscribeHook to reach the private subscribe callbacks.
    public static void invokeOnSubscribeGetBeitieByShujia(RestfulApiImpl impl, Disposable emitter) {
        // The instance is passed in explicitly because the callbacks are instance methods, so a
        // null impl throws NullPointerException at this call.
        impl.onSubscribeGetBeitieByShujia(emitter);
    }

    public static void invokeOnSubscribeNewPost(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeNewPost(emitter);
    }

    public static void invokeOnSubscribeGetWords(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeGetWords(emitter);
    }

    public static void invokeOnSubscribeGetBeitieByChaodai(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeGetBeitieByChaodai(emitter);
    }

    public static void invokeOnSubscribeLogin(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeLogin(emitter);
    }

    public static void invokeOnSubscribeWxUserInfo(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeWxUserInfo(emitter);
    }

    public static void invokeOnSubscribeWeiboUserInfo(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeWeiboUserInfo(emitter);
    }

    public static void invokeOnSubscribeWxRefreshToken(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeWxRefreshToken(emitter);
    }

    public static void invokeOnSubscribeQqUserInfo(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeQqUserInfo(emitter);
    }

    public static void invokeOnSubscribeGetBeitieByShuti(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeGetBeitieByShuti(emitter);
    }

    public static void invokeOnSubscribeSearchBeitie(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeSearchBeitie(emitter);
    }

    public static void invokeOnSubscribeWxAccessToken(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeWxAccessToken(emitter);
    }

    /**
     * Every onSubscribe callback from here down has the same body. It ignores the Emitter and
     * calls FragmentNavigator.openLogin with the stored Context, so whichever bridge runs, the
     * visible effect is the same.
     */
    private void onSubscribeCheckUpdate(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeGetApp(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeGetBeitieByChaodai(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeGetBeitieById(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeGetBeitieByShujia(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeGetBeitieByShuti(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeGetBeitieByText(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeGetCode(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeGetWords(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeInsertFeedback(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeListPost(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeLogin(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeNewPost(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeQqUserInfo(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeRegister(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeSearchBeitie(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeWeiboUserInfo(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeWxAccessToken(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeWxCheckAccessToken(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeWxRefreshToken(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    private void onSubscribeWxUserInfo(Disposable emitter) {
        FragmentNavigator.openLogin(context);
    }

    /**
     * These bridges follow the pattern of the first group. Together the two groups give exactly
     * one public static entry for each of the 21 private callbacks.
     */
    public static void invokeOnSubscribeRegister(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeRegister(emitter);
    }

    public static void invokeOnSubscribeCheckUpdate(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeCheckUpdate(emitter);
    }

    public static void invokeOnSubscribeGetBeitieById(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeGetBeitieById(emitter);
    }

    public static void invokeOnSubscribeListPost(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeListPost(emitter);
    }

    public static void invokeOnSubscribeGetBeitieByText(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeGetBeitieByText(emitter);
    }

    public static void invokeOnSubscribeGetCode(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeGetCode(emitter);
    }

    public static void invokeOnSubscribeWxCheckAccessToken(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeWxCheckAccessToken(emitter);
    }

    public static void invokeOnSubscribeGetApp(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeGetApp(emitter);
    }

    public static void invokeOnSubscribeInsertFeedback(RestfulApiImpl impl, Disposable emitter) {
        impl.onSubscribeInsertFeedback(emitter);
    }

    /**
     * Operator order matters here. subscribeOn moves subscription and the upstream work to the io
     * scheduler, and observeOn hands every item, error and completion to the main thread. Because
     * doOnSubscribe sits downstream of subscribeOn, its SubscribeHook runs on whichever thread
     * calls subscribe. doFinally runs DoFinallyAction once, after completion, error or disposal.
     */
    @Override
    public Observable<HttpResponse<List<AppBean>>> checkUpdate(RequestBody body) {
        return RetrofitUtils.getInstance(context)
                .create(IMiscService.class)
                .checkUpdate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 9))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * This uses the same service, parameter type and response type as checkUpdate. Only the
     * service method and the integer given to SubscribeHook, 16 instead of 9, differ.
     */
    @Override
    public Observable<HttpResponse<List<AppBean>>> getApp(RequestBody body) {
        return RetrofitUtils.getInstance(context)
                .create(IMiscService.class)
                .getApp(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 16))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * The chaodai string goes to IBeitieService unchanged. Nothing here trims it or rejects empty
     * or null values, so any such checks must happen before this call.
     */
    @Override
    public Observable<HttpResponse<List<BeitieBean>>> getBeitieByChaodai(String chaodai) {
        return RetrofitUtils.getInstance(context)
                .create(IBeitieService.class)
                .getBeitieByChaodai(chaodai)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 8))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * Unlike the other Beitie lookups, this one takes an int. The uid reaches getBeitieById
     * untouched, so zero or negative values are not filtered at this layer.
     */
    @Override
    public Observable<HttpResponse<List<BeitieBean>>> getBeitieById(int uid) {
        return RetrofitUtils.getInstance(context)
                .create(IBeitieService.class)
                .getBeitieById(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 15))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * Across the class, the integers given to SubscribeHook run from 0 to 20 with none repeated.
     * DoFinallyAction always receives 3.
     */
    @Override
    public Observable<HttpResponse<List<BeitieBean>>> getBeitieByShujia(String shujia) {
        return RetrofitUtils.getInstance(context)
                .create(IBeitieService.class)
                .getBeitieByShujia(shujia)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 3))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * The chain is the same as the other Beitie lookups. Only the service method, the shuti
     * argument and the logger integer 18 change.
     */
    @Override
    public Observable<HttpResponse<List<BeitieBean>>> getBeitieByShuti(String shuti) {
        return RetrofitUtils.getInstance(context)
                .create(IBeitieService.class)
                .getBeitieByShuti(shuti)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 18))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * The text argument is forwarded as is, with no length or character checks. Results come back
     * as a list of BeitieBean wrapped in HttpResponse, like the other Beitie queries.
     */
    @Override
    public Observable<HttpResponse<List<BeitieBean>>> getBeitieByText(String text) {
        return RetrofitUtils.getInstance(context)
                .create(IBeitieService.class)
                .getBeitieByText(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 4))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * getCode and register share IRegisterService, but they return different payloads: this one
     * returns RegisterResponseBean, while register returns a Boolean.
     */
    @Override
    public Observable<HttpResponse<RegisterResponseBean>> getCode(RequestBody body) {
        return RetrofitUtils.getInstance(context)
                .create(IRegisterService.class)
                .getCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 0))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * This chain has no doOnSubscribe or doFinally. Subscribing creates no SubscribeHook and
     * runs no DoFinallyAction, so only the thread switching applies.
     */
    @Override
    public Observable<HttpResponse<AliyunOSSSecurityBean>> getSecurity(RequestBody body) {
        return RetrofitUtils.getInstance(context)
                .create(IMiscService.class)
                .getSecurity(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The word argument is the only input passed to IDictService.getWords. The list of
     * DictWordBean is delivered on the main thread.
     */
    @Override
    public Observable<HttpResponse<List<DictWordBean>>> getWords(String word) {
        return RetrofitUtils.getInstance(context)
                .create(IDictService.class)
                .getWords(word)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 12))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * Like getSecurity, this chain omits the logging and finally hooks. The Boolean inside
     * HttpResponse reaches the main-thread observer exactly as the service emitted it.
     */
    @Override
    public Observable<HttpResponse<Boolean>> install(RequestBody body) {
        return RetrofitUtils.getInstance(context)
                .create(IInstallService.class)
                .install(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Of the four IMiscService calls in this class, only this one and checkUpdate and getApp carry
     * the SubscribeHook and DoFinallyAction. insertSearchLog and getSecurity leave them out.
     */
    @Override
    public Observable<HttpResponse<Boolean>> insertFeedback(RequestBody body) {
        return RetrofitUtils.getInstance(context)
                .create(IMiscService.class)
                .insertFeedback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 10))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * A second Boolean-returning IMiscService call that, unlike insertFeedback, has no subscribe
     * or finally hooks. Subscribers see only the io-to-main thread switch.
     */
    @Override
    public Observable<HttpResponse<Boolean>> insertSearchLog(RequestBody body) {
        return RetrofitUtils.getInstance(context)
                .create(IMiscService.class)
                .insertSearchLog(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The arguments pageno, pagesize and lastFetchTime go to IForumService.listPost in that order.
     * For example, listPost(1, 20, t) and pullDownToRefresh(1, 20, t) make the same service
     * call. They differ only in that this one attaches the SubscribeHook and DoFinallyAction.
     */
    @Override
    public Observable<HttpResponse<List<PostBean>>> listPost(int pageno, int pagesize, String lastFetchTime) {
        return RetrofitUtils.getInstance(context)
                .create(IForumService.class)
                .listPost(pageno, pagesize, lastFetchTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 11))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * The RequestParams body is passed whole to ILoginService.login. The resulting LoginInfoBean
     * arrives wrapped in HttpResponse on the main thread.
     */
    @Override
    public Observable<HttpResponse<LoginInfoBean>> login(RequestBody body) {
        return RetrofitUtils.getInstance(context)
                .create(ILoginService.class)
                .login(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 1))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * The forum write reuses IForumService, the same service as listPost. It reports a Boolean
     * instead of a list of posts.
     */
    @Override
    public Observable<HttpResponse<Boolean>> newPost(RequestBody body) {
        return RetrofitUtils.getInstance(context)
                .create(IForumService.class)
                .newPost(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 20))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * This has no endpoint of its own; it calls IForumService.listPost without the hooks. The page
     * the caller passes alone decides which posts come back, since nothing here resets pageno to a
     * first page.
     */
    @Override
    public Observable<HttpResponse<List<PostBean>>> pullDownToRefresh(int pageno, int pagesize, String lastFetchTime) {
        return RetrofitUtils.getInstance(context)
                .create(IForumService.class)
                .listPost(pageno, pagesize, lastFetchTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The chain is identical to pullDownToRefresh. This method does not advance pageno itself, so
     * a caller wanting the page after page 1 must pass 2.
     */
    @Override
    public Observable<HttpResponse<List<PostBean>>> pullUpToLoadMore(int pageno, int pagesize, String lastFetchTime) {
        return RetrofitUtils.getInstance(context)
                .create(IForumService.class)
                .listPost(pageno, pagesize, lastFetchTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The result is QQUserInfoBean itself, not HttpResponse, so there is no wrapper to unpack. The
     * access_token, oauth_consumer_key and openid are forwarded to ILoginService.qqUserInfo in that
     * order.
     */
    @Override
    public Observable<QQUserInfoBean> qqUserInfo(String access_token, String oauth_consumer_key, String openid) {
        return RetrofitUtils.getInstance(context)
                .create(ILoginService.class)
                .qqUserInfo(access_token, oauth_consumer_key, openid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 17))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * This is logged under integer 6 with the usual finally action. registerCheck, which shares
     * the same service and Boolean response, has neither hook.
     */
    @Override
    public Observable<HttpResponse<Boolean>> register(RequestBody body) {
        return RetrofitUtils.getInstance(context)
                .create(IRegisterService.class)
                .register(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 6))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * Of the three IRegisterService calls, this is the only one without doOnSubscribe and
     * doFinally. Subscribing leaves no SubscribeHook or DoFinallyAction behind.
     */
    @Override
    public Observable<HttpResponse<Boolean>> registerCheck(RequestBody body) {
        return RetrofitUtils.getInstance(context)
                .create(IRegisterService.class)
                .registerCheck(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the other Beitie queries, which take a single String or int, this search passes a
     * full RequestParams body. It still yields the same list of BeitieBean.
     */
    @Override
    public Observable<HttpResponse<List<BeitieBean>>> searchBeitie(RequestBody body) {
        return RetrofitUtils.getInstance(context)
                .create(IBeitieService.class)
                .searchBeitie(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 5))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * Like the other third-party user lookups, this returns the bean directly without an
     * HttpResponse wrapper. The access_token and uid are forwarded in that order.
     */
    @Override
    public Observable<WeiboUserInfoBean> weiboUserInfo(String access_token, String uid) {
        return RetrofitUtils.getInstance(context)
                .create(ILoginService.class)
                .weiboUserInfo(access_token, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 14))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * The four strings are forwarded positionally as appid, secret, code and grant_type. Swapping
     * two String arguments at a call site compiles without error but sends each value in the wrong
     * place.
     */
    @Override
    public Observable<WXAccessTokenBean> wxAccessToken(String appid, String secret, String code, String grant_type) {
        return RetrofitUtils.getInstance(context)
                .create(ILoginService.class)
                .wxAccessToken(appid, secret, code, grant_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 2))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * This takes the same two arguments, in the same order, as wxUserInfo: access_token, then
     * openid. The WXCheckAccessTokenBean is returned directly.
     */
    @Override
    public Observable<WXCheckAccessTokenBean> wxCheckAccessToken(String access_token, String openid) {
        return RetrofitUtils.getInstance(context)
                .create(ILoginService.class)
                .wxCheckAccessToken(access_token, openid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 19))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * The argument order here is appid, grant_type, refresh_token, so grant_type sits second. In
     * wxAccessToken it comes last, which callers must respect when switching between the two.
     */
    @Override
    public Observable<WXRefreshTokenBean> wxRefreshToken(String appid, String grant_type, String refresh_token) {
        return RetrofitUtils.getInstance(context)
                .create(ILoginService.class)
                .wxRefreshToken(appid, grant_type, refresh_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 13))
                .doFinally(new DoFinallyAction(3));
    }

    /**
     * This is the last ILoginService call and uses logger integer 7. Its result, like every chain
     * in the class, is observed on AndroidSchedulers.mainThread(), so handlers may touch UI
     * directly.
     */
    @Override
    public Observable<WXUserInfoBean> wxUserInfo(String access_token, String openid) {
        return RetrofitUtils.getInstance(context)
                .create(ILoginService.class)
                .wxUserInfo(access_token, openid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SubscribeHook(this, 7))
                .doFinally(new DoFinallyAction(3));
    }
}
