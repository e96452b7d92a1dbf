/*
 * Immutable record of a stored text with id, title, subtitle, content and its character count.
 */
package app.textstore;

public class TextRecord {
  public final long id;
  public final String title;
  public final String subtitle;
  public final String content;
  public final int charCount;

  public TextRecord(long id, String title, String subtitle, String content, int charCount) {
    this.id = id;
    this.title = title;
    this.subtitle = subtitle;
    this.content = content;
    this.charCount = charCount;
  }
}
