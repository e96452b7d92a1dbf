/*
 * An interface that extends m2_2 and adds no members of its own.
 */
package ads.response.parse;

import ads.response.parse.m2_2;

public interface Marker extends m2_2 {
}
