/*
 * Implements wb_2 while declaring no members of its own.
 */
package ads.response.parse;

import ads.response.parse.wb_2;

public final class EmptyListener implements wb_2 {
}
