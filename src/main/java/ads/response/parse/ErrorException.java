/*
 * A checked exception type with only the default constructor.
 */
package ads.response.parse;

public final class ErrorException extends Exception {
}
