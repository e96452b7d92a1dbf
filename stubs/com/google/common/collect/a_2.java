/*
 * Compile-only stand-in for a library-internal collection value that ResultCollector collects (owner unsure; not a public Guava type).
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.google.common.collect;

public class a_2 {
}
