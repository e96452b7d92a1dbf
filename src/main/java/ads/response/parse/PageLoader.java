/*
 * Declares loading a page from a source at an index, plus a check for whether loading is done.
 */
package ads.response.parse;

public interface PageLoader {
    Object loadPage(String source, int index, kotlin.coroutines.Continuation continuation);

    boolean isLoaded();
}
