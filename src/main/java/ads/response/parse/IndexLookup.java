/*
 * A single-method interface that resolves an integer index to an Object.
 */
package ads.response.parse;

public interface IndexLookup {
    Object lookup(int index);
}
