/*
 * doOnSubscribe hook of the REST calls: the kind names the RestfulApiImpl call it was attached to
 * and picks that call's onSubscribe callback.
 */
package subscribe;

import com.norrofen.shared.repository.rest.RestfulApiImpl;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Routes a subscription event to the RestfulApiImpl static callback picked by kind, handing it the
 * Disposable of the call just subscribed.
 */
public final class SubscribeHook implements Consumer<Disposable> {
    /**
     * Passed as the first argument to the static callback rather than called on directly.
     */
    private final RestfulApiImpl api;
    private final int kind;

    /**
     * kind must match the call this hook is attached to; a wrong number makes another call's
     * callback run.
     */
    public SubscribeHook(RestfulApiImpl api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    /**
     * Runs at subscription time, before the request's result arrives.
     */
    @Override
    public void accept(Disposable disposable) {
        // Kinds 0 to 19 each map to one call; for example kind 10 runs
        // invokeOnSubscribeInsertFeedback for the feedback request.
        switch (kind) {
            case 0: RestfulApiImpl.invokeOnSubscribeGetCode(api, disposable); break;
            case 1: RestfulApiImpl.invokeOnSubscribeLogin(api, disposable); break;
            case 2: RestfulApiImpl.invokeOnSubscribeWxAccessToken(api, disposable); break;
            case 3: RestfulApiImpl.invokeOnSubscribeGetBeitieByShujia(api, disposable); break;
            case 4: RestfulApiImpl.invokeOnSubscribeGetBeitieByText(api, disposable); break;
            case 5: RestfulApiImpl.invokeOnSubscribeSearchBeitie(api, disposable); break;
            case 6: RestfulApiImpl.invokeOnSubscribeRegister(api, disposable); break;
            case 7: RestfulApiImpl.invokeOnSubscribeWxUserInfo(api, disposable); break;
            case 8: RestfulApiImpl.invokeOnSubscribeGetBeitieByChaodai(api, disposable); break;
            case 9: RestfulApiImpl.invokeOnSubscribeCheckUpdate(api, disposable); break;
            case 10: RestfulApiImpl.invokeOnSubscribeInsertFeedback(api, disposable); break;
            case 11: RestfulApiImpl.invokeOnSubscribeListPost(api, disposable); break;
            case 12: RestfulApiImpl.invokeOnSubscribeGetWords(api, disposable); break;
            case 13: RestfulApiImpl.invokeOnSubscribeWxRefreshToken(api, disposable); break;
            case 14: RestfulApiImpl.invokeOnSubscribeWeiboUserInfo(api, disposable); break;
            case 15: RestfulApiImpl.invokeOnSubscribeGetBeitieById(api, disposable); break;
            case 16: RestfulApiImpl.invokeOnSubscribeGetApp(api, disposable); break;
            case 17: RestfulApiImpl.invokeOnSubscribeQqUserInfo(api, disposable); break;
            case 18: RestfulApiImpl.invokeOnSubscribeGetBeitieByShuti(api, disposable); break;
            case 19: RestfulApiImpl.invokeOnSubscribeWxCheckAccessToken(api, disposable); break;
            // Every kind outside 0 to 19, negatives included, falls through to the new-post
            // callback.
            default: RestfulApiImpl.invokeOnSubscribeNewPost(api, disposable); break;
        }
    }
}
