/*
 * A concrete ps that passes a byte array slice and a flag straight to its superclass.
 */
package ads.response.parse;

import ads_mobile_sdk.ps;

public final class ByteChunk extends ps {
    public ByteChunk(byte[] bytes, int offset, int length, boolean flag) {
        super(bytes, offset, length, flag);
    }
}
