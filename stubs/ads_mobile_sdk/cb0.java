/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * Prepares a full-screen ad request; i gives the prepared request (pe2).
 */
package ads_mobile_sdk;

import javax.inject.Provider;

public final class cb0 {
    public final Provider<pe2> i;

    public cb0(x80 component, s6.j request, s6.j baseRequest, lj2 format, Boolean primaryFlag, Boolean secondaryFlag) {
        final pe2 prepared = new pe2(request, format);
        this.i = () -> prepared;
    }
}
