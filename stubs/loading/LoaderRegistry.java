/*
 * Compile-only stand-in for a Glide internal: the multi-model loader factory.
 * Only library-internal code that nothing in the app starts uses it.
 */
package loading;

public interface LoaderRegistry {
    Loader loaderFor(Class modelClass, Class dataClass);
}
