/*
 * Receives the answer to the one-time install record; the app only logs it.
 */
package hb;

import android.util.Log;

import com.norrofen.shared.http.HttpResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Never keeps the Disposable, so this observer cannot cancel the request.
 */
public final class InstallObserver implements Observer<HttpResponse<Boolean>> {
    private static final String TAG = "InstallObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResponse<Boolean> response) {
        // Only code and message are logged; the Boolean payload is not read.
        Log.d(TAG, "install recorded: code=" + response.code + " " + response.message);
    }

    @Override
    public void onError(Throwable e) {
        // A failure is only logged; this observer does not retry.
        Log.w(TAG, "install record failed: " + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
