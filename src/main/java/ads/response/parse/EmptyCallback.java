/*
 * Implements CoroutineContext.Key while declaring no members of its own.
 */
package ads.response.parse;

public final class EmptyCallback implements kotlin.coroutines.CoroutineContext.Key {
}
