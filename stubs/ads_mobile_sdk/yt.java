/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * An Executor over the SDK's single-thread pool (a coroutine dispatcher is made from it).
 */
package ads_mobile_sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class yt implements Executor {
    private final ThreadPoolExecutor executor;

    public yt(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
