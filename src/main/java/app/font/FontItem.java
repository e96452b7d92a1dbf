/*
 * Serializable record of one font: its file name, display name, type, required unlock level,
 * character set and pen type.
 */
package app.font;

import java.io.Serializable;

public final class FontItem implements Serializable {
    // 文件名
    public String fileName;
    public String displayName;
    // 字体类型
    public String fontType;
    // 所需等级
    public Integer requiredLevel;
    // 收录字符集合
    public String charSet;
    // 笔型
    public String penType;
}
