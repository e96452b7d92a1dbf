/*
 * Renders library versions as a space-separated header string: a base text fixed at construction,
 * plus whatever versions sit in a shared registry's hash set each time describe is called. Because
 * the base is formatted once in the constructor, later changes to the initial set never show up in
 * its output.
 */
package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
  public final DispatchListener store;
  public final String versionText;

  public LibraryVersionSet(Set<LibraryVersion> initialVersions, DispatchListener store) {
    this.versionText = formatVersions(initialVersions);
    this.store = store;
  }

  /**
   * Joins entries as name/version in the set's iteration order; {core/1, ext/2} gives "core/1
   * ext/2" and an empty set gives an empty string.
   */
  public static String formatVersions(Set<LibraryVersion> versions) {
    StringBuilder header = new StringBuilder();
    Iterator<LibraryVersion> iterator = versions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion version = iterator.next();
      header.append(version.libraryName);
      header.append('/');
      header.append(version.version);
      // Testing hasNext after the append puts a space only between entries, never after the last
      // one.
      if (iterator.hasNext()) {
        header.append(' ');
      }
    }
    return header.toString();
  }

  public final String describe() {
    String baseVersion = versionText;
    DispatchListener registry = store;
    // The registry's set is shared, so it is read under its own lock.
    Set<LibraryVersion> registered;
    // Relies on the store's target being a HashSet, which the single-int DispatchListener
    // constructor creates for every kind except 23 and 15.
    synchronized ((HashSet) registry.target) {
      registered = Collections.unmodifiableSet((HashSet) registry.target);
    }
    // With nothing registered, the base text comes back with no trailing space.
    if (registered.isEmpty()) {
      return baseVersion;
    }
    Set<LibraryVersion> current;
    // A copy taken under the lock is formatted, so later changes can't disturb the iteration.
    synchronized ((HashSet) registry.target) {
      current = new HashSet<>((HashSet<LibraryVersion>) registry.target);
    }
    // A base of "core/1" with {ext/2} registered yields "core/1 ext/2".
    return baseVersion + ' ' + formatVersions(current);
  }
}
