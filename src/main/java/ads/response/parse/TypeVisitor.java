/*
 * A visitor with one overload per value type and two distinct boolean callbacks, visit and
 * visitFlag, because overloading alone cannot tell two boolean cases apart.
 */
package ads.response.parse;

import ads_mobile_sdk.eg2;
import ads_mobile_sdk.g11;
import ads_mobile_sdk.ka1;
import ads_mobile_sdk.kf2;
import ads_mobile_sdk.lj2;

public interface TypeVisitor {
    Object visit(eg2 value);

    Object visit(g11 value);

    Object visit(ads_mobile_sdk.j6_2 value);

    Object visit(ka1 value);

    Object visit(kf2 value);

    Object visit(lj2 value);

    Object visit(s6.j value);

    Object visit(boolean value);

    Object visitFlag(boolean value);
}
