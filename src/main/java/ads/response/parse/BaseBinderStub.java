package ads.response.parse;

import ads.response.parse.u8_2;

public abstract class BaseBinderStub extends BaseStub implements u8_2 {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    protected BaseBinderStub() {
        super((String) null);
    }
}
