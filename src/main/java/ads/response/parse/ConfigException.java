/*
 * A checked exception raised without a message or a cause.
 */
package ads.response.parse;

public final class ConfigException extends Exception {
    public ConfigException() {
        super();
    }

    public ConfigException(int code) {
    }
}
