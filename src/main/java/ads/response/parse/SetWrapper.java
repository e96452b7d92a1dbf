/*
 * A pp0 wrapper that appends every element of a set to the list held by the w8_2 message in b_3.
 */
package ads.response.parse;

import ads_mobile_sdk.pp0;
import ads_mobile_sdk.rp0;

import ads.response.parse.oa_2;
import ads.response.parse.s4_2;
import ads.response.parse.t2_2;

import java.util.Set;

public final class SetWrapper extends pp0 {
    public final void addAll(Set set) {
        // b() is called before the message in b_3 is read or changed.
        this.b();
        ads_mobile_sdk.w8_2 message = (ads_mobile_sdk.w8_2)this.b_3;
        oa_2 items = ads_mobile_sdk.w8_2.o(message);
        // Replace the list with a mutable copy before adding
        if (!((ads_mobile_sdk.j)items).a) {
            ads_mobile_sdk.w8_2.p(message, s4_2.r(items));
        }

        // The list is fetched again after the possible replacement, so the elements go into the
        // new copy and not the old list.
        t2_2.a(set, ads_mobile_sdk.w8_2.o(message));
    }

    public SetWrapper(rp0 rp0) {
        super(rp0);
    }
}
