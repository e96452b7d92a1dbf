/*
 * doFinally hook of the REST calls (kind 3): once a request ends, fails or is dropped, the loading
 * overlay its doOnSubscribe opened is closed.
 */
package actions;

import app.navigation.FragmentNavigator;

import io.reactivex.functions.Action;

public final class DoFinallyAction implements Action {
    private final int kind;

    public DoFinallyAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        FragmentNavigator.closeOverlay();
    }
}
