/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package p9;

import java.util.concurrent.ExecutorService;

/** Holds the executor that callables are submitted to. */
public class e_2 {
    public ExecutorService a;
}
