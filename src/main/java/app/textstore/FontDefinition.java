/*
 * One bundled font row that FontDatabase writes into the font table on every construction.
 */
package app.textstore;

/**
 * Immutable: every field is final and is set once by the constructor.
 */
public final class FontDefinition {
  public final int id;
  public final String name;
  public final String desc;
  public final String type;
  public final int wordCount;
  public final int isLocked;
  public final String charSet;
  public final String penType;
  public final int sortOrder;

  /**
   * Parameters follow the field order and are stored unchecked, so nulls and any int values pass
   * through exactly as given.
   */
  public FontDefinition(int id, String name, String desc, String type, int wordCount, int isLocked, String charSet, String penType, int sortOrder) {
    this.id = id;
    this.name = name;
    this.desc = desc;
    this.type = type;
    this.wordCount = wordCount;
    this.isLocked = isLocked;
    this.charSet = charSet;
    this.penType = penType;
    this.sortOrder = sortOrder;
  }
}
