/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * Thread factory of the SDK's named worker threads; a() runs a task at a thread priority.
 */
package ads_mobile_sdk;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class r33 implements ThreadFactory {
    private final String name;

    public r33(Object unused, String name) {
        this.name = name;
    }

    public static void a(Integer priority, Runnable task) {
        if (priority != null) {
            Process.setThreadPriority(priority);
        }
        task.run();
    }

    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        return thread;
    }
}
