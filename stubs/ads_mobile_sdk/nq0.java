/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * The failed request check the native loader builds.
 */
package ads_mobile_sdk;

public final class nq0 extends jq0 {
    public nq0(String message, l71 code) {
        super(message, code);
    }
}
