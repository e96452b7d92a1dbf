/*
 * Shows a text's title, an author/character-count line and its content, all read from arguments
 * built by createArguments under the same keys. The content is normalized and, if it is a single
 * line, broken after punctuation for display. The select button still receives the original,
 * unmodified content.
 */
package com.norrofen.lianzi.writing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.main.BaseFragment;

import app.ui.TextSelectClickListener;

import utils.FontNameUtils;

public class TextPreviewFragment extends BaseFragment {

  public static Bundle createArguments(String title, String author, int charCount,
                                       String content) {
    Bundle b = new Bundle();
    b.putString("title", title);
    b.putString("author", author);
    b.putInt("charCount", charCount);
    b.putString("content", content);
    return b;
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.fragment_text_preview;
  }

  @Override
  public final void initView(View rootView) {
    Bundle args = requireArguments();
    // Title and content default to empty and charCount to 0; author may be null, in which case the
    // meta line shows only the count.
    String title   = args.getString("title", "");
    String author  = args.getString("author");
    int    charCount = args.getInt("charCount");
    String content = args.getString("content", "");

    TextView tvTitle   = rootView.findViewById(R.id.preview_title);
    TextView tvMeta    = rootView.findViewById(R.id.preview_meta);
    TextView tvContent = rootView.findViewById(R.id.preview_content);

    tvTitle.setText(title);
    if (TextUtils.isEmpty(author)) {
      tvMeta.setText(getString(R.string.text_count_only, charCount));
    } else {
      tvMeta.setText(getString(R.string.text_item_meta, author, charCount));
    }
    String previewContent = FontNameUtils.normalizeContent(content);
    // Single-line text gets a line break after each punctuation mark.
    if (!previewContent.isEmpty() && previewContent.indexOf('\n') < 0) {
      StringBuilder lineBreakContent =
          new StringBuilder(previewContent.length() + 8);
      for (int i = 0; i < previewContent.length(); i++) {
        char c = previewContent.charAt(i);
        lineBreakContent.append(c);
        if (!isSoftLineBreak(c)) {
          continue;
        }
        // Whitespace after a punctuation mark is replaced by one newline, e.g. "甲， 乙" becomes
        // "甲，\n乙". Setting i to next - 1 lets the loop's increment land on the next non-space
        // character. A mark with nothing but whitespace after it gets no newline, and that
        // whitespace is kept.
        int next = i + 1;
        while (next < previewContent.length()
            && Character.isWhitespace(previewContent.charAt(next))) {
          next++;
        }
        if (next < previewContent.length()) {
          lineBreakContent.append('\n');
          i = next - 1;
        }
      }
      previewContent = lineBreakContent.toString();
    }
    tvContent.setText(previewContent);

    rootView.findViewById(R.id.button_select_text).setOnClickListener(
        new TextSelectClickListener(this, title, charCount, content));

    hideHeaderActionButton();
  }

  /**
   * Matches full-width Chinese marks and the ASCII comma, semicolon, colon, exclamation and
   * question marks; an ASCII period does not break a line.
   */
  private static boolean isSoftLineBreak(char c) {
    return c == '，' || c == '、'
        || c == '。'
        || c == '；' || c == '：'
        || c == '！' || c == '？'
        || c == ',' || c == ';'
        || c == ':' || c == '!'
        || c == '?';
  }

}
