/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * The Ad interface: every loaded ad can be destroyed.
 */
package s6;

public interface AdHandle {
    void destroy();
}
