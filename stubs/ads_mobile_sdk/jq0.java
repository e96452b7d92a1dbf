/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * A failed request check: message a, error code b.
 */
package ads_mobile_sdk;

public abstract class jq0 {
    public final String a;
    public final l71 b;

    protected jq0(String message, l71 code) {
        this.a = message;
        this.b = code;
    }
}
