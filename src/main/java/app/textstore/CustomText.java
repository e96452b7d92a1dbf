/*
 * TextRecord subtype used for user texts read from the custom_text table.
 */
package app.textstore;

public final class CustomText extends TextRecord {
  public CustomText(long id, String title, String subtitle, String content, int charCount) {
    super(id, title, subtitle, content, charCount);
  }
}
