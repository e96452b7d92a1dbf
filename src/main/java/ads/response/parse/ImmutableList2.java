/*
 * An abstract random-access base over ads_mobile_sdk.j, constructed with the flag false.
 */
package ads.response.parse;

import ads.response.parse.f0_2;

import java.util.RandomAccess;

public abstract class ImmutableList2 extends ads_mobile_sdk.j implements RandomAccess, f0_2 {
    protected ImmutableList2() {
        super(false);
    }
}
