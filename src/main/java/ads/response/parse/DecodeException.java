/*
 * A checked exception raised without a message or a cause.
 */
package ads.response.parse;

public final class DecodeException extends Exception {
    public DecodeException() {
        super();
    }

    public DecodeException(int code) {
    }
}
