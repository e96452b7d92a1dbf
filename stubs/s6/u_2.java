/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * LoadAdError of interstitial loads; d is the message.
 */
package s6;

public final class u_2 {
    public final int code;
    public final String d;

    public u_2(int code, String message) {
        this.code = code;
        this.d = message;
    }
}
