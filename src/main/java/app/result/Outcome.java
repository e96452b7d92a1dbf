/*
 * Carries the result of an operation: a success flag, an optional message and an optional cause.
 * SUCCESS is one shared instance with neither, and both failure builders set ok to false.
 */
package app.result;

public class Outcome {

    public final String message;
    public final boolean ok;
    /**
     * Declared as Throwable, but the constructor only ever fills it from an Exception parameter.
     */
    public final Throwable cause;
    public static final Outcome SUCCESS = new Outcome(null, /* success */true, null);

    public Outcome(String message, boolean success, Exception cause) {
        this.ok = success;
        this.message = message;
        this.cause = cause;
    }

    public static Outcome failure(String message) {
        return new Outcome(message, false, null);
    }

    public static Outcome failure(String message, Exception cause) {
        return new Outcome(message, false, cause);
    }

    public String getMessage() {
        return message;
    }
}
