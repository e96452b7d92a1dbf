/*
 * Immutable pair of an integer code and a name.
 */
package app.textstore;

public final class CharSetInfo {
  public final int code;
  public final String name;

  public CharSetInfo(int code, String name) {
    this.code = code;
    this.name = name;
  }
}
