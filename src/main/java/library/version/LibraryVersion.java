/*
 * Holds an immutable pairing of a library name and a version string, with value equality, so that
 * equal pairs collapse to one entry in hash sets like those LibraryVersionSet formats.
 */
package library.version;

import strings.FontNameUtil;

public final class LibraryVersion {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    // Only the version is rejected when null; the name is stored as given.
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersion) {
      LibraryVersion other = (LibraryVersion) o;
      if (libraryName.equals(other.libraryName) && version.equals(other.version)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the name hash with fixed constants before the XOR with the version hash, so both
    // fields affect the result, matching equals, which compares both.
    return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
  }

  @Override
  public final String toString() {
    // Builds the prefix here and hands the version and the closing brace to
    // FontNameUtil.appendAndClose to finish the text.
    return FontNameUtil.appendAndClose(
        new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="),
        version,
        "}");
  }
}
