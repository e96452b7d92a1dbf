/*
 * A pp0 subclass that only forwards its rp0 to the superclass.
 */
package ads.response.parse;

import ads_mobile_sdk.pp0;
import ads_mobile_sdk.rp0;

public final class Wrapper extends pp0 {
    public Wrapper(rp0 rp0) {
        super(rp0);
    }
}
