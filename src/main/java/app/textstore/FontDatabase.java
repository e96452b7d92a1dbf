/*
 * Opens the app's bundled SQLite database through SQLiteAssetHelper and, on every construction,
 * reconciles its font table with tables built into the class. The constructor deletes retired
 * fonts, replaces the bundled definitions and then rewrites word counts and character sets by font
 * name. The other methods read fonts, user texts and stored text content, or update a custom text.
 * All of them use the two database handles opened once in the constructor, and getInstance shares
 * one instance across callers.
 */
package app.textstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.font.FontItem;

import com.norrofen.lianzi.R;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import net.norvilor.UrlBuilder;

import java.util.ArrayList;

public final class FontDatabase extends SQLiteAssetHelper {
  /**
   * Names of font rows deleted on every construction.
   */
  public static final String[] removedFontNames;
  /**
   * Definitions that replace any existing row with the same name or id on every construction.
   */
  public static final FontDefinition[] fontInfos;
  /**
   * Each entry's scheme names a font row, its port supplies word_count and its host supplies
   * char_set.
   */
  public static final UrlBuilder[] fontCharSets;
  public final SQLiteDatabase readableDb;
  public final SQLiteDatabase writableDb;
  /**
   * Shared instance created lazily by getInstance.
   */
  public static FontDatabase instance;
  /**
   * Read from resources once, during construction.
   */
  public final String removedCategoryName;

  /**
   * Synchronized so that concurrent first calls create only one instance; later calls ignore their
   * context argument and return the existing one.
   */
  public static synchronized FontDatabase getInstance(Context context) {
    if(instance == null) instance = new FontDatabase(context);

    return instance;
  }

  public FontDatabase(Context context) {
    // The file name and version are passed to SQLiteAssetHelper as given, and the forced-upgrade
    // version below is the same number.
    super(context, "mspaint.jpg", null, 30);
    this.setForcedUpgrade(30);
    this.removedCategoryName = context.getString(R.string.removed_text_category_name);
    // Both handles are opened once here, and every query and update in this class reuses them.
    this.readableDb = this.getReadableDatabase();
    this.writableDb = this.getWritableDatabase();

    // Remove fonts that are no longer offered.
    for(int index = 0; index < removedFontNames.length; ++index) {
      // Deleting a name that has no row affects nothing, so this loop can repeat on every start.
      this.writableDb.delete("font", "name = ?", new String[]{removedFontNames[index]});
    }

    // Replace the bundled font definitions.
    ContentValues cv;
    for(int index = 0; index < fontInfos.length; ++index) {
      FontDefinition info = fontInfos[index];
      SQLiteDatabase db = this.writableDb;
      String[] args = new String[]{info.name, String.valueOf(info.id)};
      // Matching on name or id removes both the old row for this font and any other row holding
      // its id, so the insert below cannot collide. For example, the definition with id 28 first
      // clears any row with id 28, then inserts yingbikaishu_fj.
      db.delete("font", "name = ? OR id = ?", args);
      cv = new ContentValues();
      cv.put("id", Integer.valueOf(info.id));
      cv.put("name", info.name);
      cv.put("desc", info.desc);
      cv.put("type", info.type);
      cv.put("word_count", Integer.valueOf(info.wordCount));
      cv.put("is_locked", Integer.valueOf(info.isLocked));
      cv.put("char_set", info.charSet);
      cv.put("pen_type", info.penType);
      cv.put("sort_order", Integer.valueOf(info.sortOrder));
      // A failed insert does not throw here, so if it fails the font row stays deleted.
      this.writableDb.insert("font", (String)null, cv);
    }

    // Refresh character counts and character sets of existing fonts.
    for(int index = 0; index < fontCharSets.length; ++index) {
      UrlBuilder charSet = fontCharSets[index];
      ContentValues contentvalues = new ContentValues();
      // This runs after the inserts, so for fonts present in both tables these values overwrite
      // the definitions' word_count and char_set. A name with no row updates nothing.
      contentvalues.put("word_count", Integer.valueOf(charSet.port));
      contentvalues.put("char_set", charSet.host);
      String[] args = new String[]{charSet.scheme};
      this.writableDb.update("font", contentvalues, "name = ?", args);
    }
  }

  public final ArrayList getFonts() {
    ArrayList fonts = new ArrayList();
    // Four named fonts come first with keys 0 to 3, in the order listed. Every other row sorts by
    // 100 plus sort_order, or plus id when sort_order is NULL, with id breaking ties. For example,
    // zhaomengfu_fj with sort_order 9 gets key 109 and sorts before heshaoji_fj at 110.
    Cursor cursor = this.readableDb.rawQuery("SELECT * FROM font ORDER BY CASE name WHEN \'yanti_fj\' THEN 0 WHEN \'yingbikaishu_fj\' THEN 1 WHEN \'wangxizhi_fj\' THEN 2 WHEN \'shoujinti_fj\' THEN 3 ELSE 100 + COALESCE(sort_order, id) END, id", (String[])null);
    if(cursor.moveToFirst()) {
      do {
        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        String desc = cursor.getString(cursor.getColumnIndexOrThrow("desc"));
        String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
        int wordCount = cursor.getInt(cursor.getColumnIndexOrThrow("word_count"));
        int isLocked = cursor.getInt(cursor.getColumnIndexOrThrow("is_locked"));
        String charSet = cursor.getString(cursor.getColumnIndexOrThrow("char_set"));
        String penType = cursor.getString(cursor.getColumnIndexOrThrow("pen_type"));
        FontItem item = new FontItem();
        item.fileName = name;
        item.displayName = desc;
        item.fontType = type;
        // The row's is_locked value becomes the item's requiredLevel.
        item.requiredLevel = isLocked;
        item.charSet = charSet;
        item.penType = penType;
        fonts.add(item);
      } while(cursor.moveToNext());
    }

    // On an empty table the loop is skipped and an empty list is returned after the cursor closes.
    cursor.close();
    return fonts;
  }

  public final ArrayList getCustomTexts() {
    ArrayList texts = new ArrayList();
    // Rows sort by title and then by id, so texts with equal titles keep insertion order as long
    // as ids increase.
    Cursor cursor = this.readableDb.rawQuery("SELECT id, title, content, char_count, created_at FROM custom_text ORDER BY title ASC, id ASC", (String[])null);
    if(cursor.moveToFirst()) {
      do {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
        int charCount = cursor.getInt(cursor.getColumnIndexOrThrow("char_count"));
        long createdAt = cursor.getLong(cursor.getColumnIndexOrThrow("created_at"));
        // Custom texts have no subtitle, so null is passed.
        texts.add(new CustomText(id, title, null, content, charCount));
      } while(cursor.moveToNext());
    }

    cursor.close();
    return texts;
  }

  /**
   * Rewrites title, content and char_count of the custom_text row with this id; if no row matches,
   * nothing changes.
   */
  public final void updateCustomText(int charCount, String title, String content, long id) {
    ContentValues values = new ContentValues();
    values.put("title", title);
    values.put("content", content);
    values.put("char_count", Integer.valueOf(charCount));
    SQLiteDatabase writableDb = this.writableDb;
    String[] args = new String[]{String.valueOf(id)};
    writableDb.update("custom_text", values, "id = ?", args);
  }

  public final String getTextContent(long id) {
    String[] selectionArgs = new String[]{String.valueOf(id)};
    // This reads from text_item, not custom_text, and LIMIT 1 keeps at most one row.
    Cursor cursor = this.readableDb.rawQuery("SELECT content FROM text_item WHERE id = ? LIMIT 1", selectionArgs);
    String content = null;
    if(cursor.moveToFirst()) {
      content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
    }

    cursor.close();
    // Null when no row has this id.
    return content;
  }

  static {
    // The array size must match the highest index filled below plus one; 17 names fill indices 0
    // to 16.
    String[] names = new String[17];
    names[0] = "duoduokaiti_jf";
    names[1] = "dumofei_jf";
    names[2] = "luxueyingbi_jf";
    names[3] = "maoti_j";
    names[4] = "mifu_fj";
    names[5] = "mifu_jf";
    names[6] = "shaolingongfu_jf";
    names[7] = "shutong_j";
    names[8] = "sunguoting_fj";
    names[9] = "sunguoting_jf";
    names[10] = "suojing_jf";
    names[11] = "wangduo_fj";
    names[12] = "wangduo_jf";
    names[13] = "weibei_fj";
    names[14] = "xiaozhuan_fj";
    names[15] = "xiaozhuan_jf";
    names[16] = "zhaomengfu_kaishu_jf";
    removedFontNames = names;
    // Inserted in this order by the constructor, each replacing any existing row with the same
    // name or id.
    FontDefinition[] definitions = new FontDefinition[]{new FontDefinition(1, "hyzs_j", "汉仪篆书", "篆书", 6763, 1, "简体", "毛笔", 20), new FontDefinition(2, "gfls_j", "古风隶书", "隶书", 6763, 1, "简体", "毛笔", 21), new FontDefinition(3, "jwdz_j", "金文大篆", "篆书", 6763, 1, "简体", "毛笔", 22), new FontDefinition(13, "xuejingleiti_j", "徐静蕾体", "行书", 6763, 1, "简体", "硬笔", 23), new FontDefinition(15, "heshaoji_fj", "何绍基行书", "行書", 11390, 1, "简繁", "毛笔", 10), new FontDefinition(16, "huangtingjian_fj", "黄庭坚行书", "行書", 9841, 1, "简繁", "毛笔", 11), new FontDefinition(19, "sushi_fj", "苏轼行书", "行書", 9906, 1, "简繁", "毛笔", 13), new FontDefinition(23, "wenzhengming_fj", "文征明行草", "行草", 9847, 1, "简繁", "毛笔", 16), new FontDefinition(26, "zhaomengfu_fj", "赵孟頫行书", "行書", 9995, 1, "简繁", "毛笔", 9), new FontDefinition(28, "yingbikaishu_fj", "硬笔楷书", "楷書", 20923, 0, "简繁", "硬笔", 1)};
    fontInfos = definitions;
    // Sixteen entries fill indices 0 to 15, each applied by name after the definitions are
    // inserted.
    UrlBuilder[] charSets = new UrlBuilder[16];
    charSets[0] = new UrlBuilder("hyzs_j", 6763, "简体");
    charSets[1] = new UrlBuilder("gfls_j", 6763, "简体");
    charSets[2] = new UrlBuilder("jwdz_j", 6763, "简体");
    charSets[3] = new UrlBuilder("xuejingleiti_j", 6763, "简体");
    charSets[4] = new UrlBuilder("yanti_fj", 20975, "简繁");
    charSets[5] = new UrlBuilder("yingbikaishu_fj", 20923, "简繁");
    charSets[6] = new UrlBuilder("liuti_fj", 9678, "简体");
    charSets[7] = new UrlBuilder("outi_fj", 9817, "简繁");
    charSets[8] = new UrlBuilder("shoujinti_fj", 10002, "简繁");
    charSets[9] = new UrlBuilder("qigongti_fj", 10073, "简繁");
    charSets[10] = new UrlBuilder("wangxizhi_fj", 9946, "简繁");
    charSets[11] = new UrlBuilder("zhaomengfu_fj", 9995, "简繁");
    charSets[12] = new UrlBuilder("heshaoji_fj", 11390, "简繁");
    charSets[13] = new UrlBuilder("huangtingjian_fj", 9841, "简繁");
    charSets[14] = new UrlBuilder("sushi_fj", 9906, "简繁");
    charSets[15] = new UrlBuilder("wenzhengming_fj", 9847, "简繁");
    fontCharSets = charSets;
  }
}
