/*
 * Receives the text record that a user picks from a list of texts.
 */
package app.ui;

import app.textstore.TextRecord;

public interface TextActionCallback {
    void selectText(TextRecord record);
}
