/*
 * Exposes a single int through getNumber.
 */
package ads.response.parse;

public interface NumberHolder {
    int getNumber();
}
