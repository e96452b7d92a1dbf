/*
 * Visitor callbacks for several value types, with two separate callbacks for boolean values.
 */
package ads.response.parse;

import ads_mobile_sdk.lj2;

public interface ValueVisitor {
    Object visit(lj2 value);

    Object visit(s6.j value);

    Object visit(s6.o_2 value);

    Object visit(boolean value);

    Object visitFlag(boolean value);
}
