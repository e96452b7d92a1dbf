/*
 * A single-method callback that receives an x6.p_2 event.
 */
package ads.response.parse;

public interface Listener {
    void onEvent(x6.p_2 event);
}
