/*
 * Like BaseBinderStub but for x4_2: a binder stub base attached with a null interface descriptor.
 */
package ads.response.parse;

import ads.response.parse.x4_2;

public abstract class AbstractSecondStub extends BaseStub implements x4_2 {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    protected AbstractSecondStub() {
        super((String) null);
    }
}
