/*
 * Compile-only stand-in for gRPC's ClientCalls.ThreadlessExecutor.
 * Only library-internal code that nothing in the app starts uses it.
 */
package calls;

import java.util.concurrent.Executor;

public class DrainingExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }

    public void waitAndDrain() throws InterruptedException {
    }

    public void shutdown() {
    }
}
