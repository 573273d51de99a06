/*
 * String constants for replacement: a literal ?, its regex-escaped form, a {w} width placeholder,
 * and a regex that matches two to four digits, such as 64 or 1080.
 */
package com.weltavan.niumowang.app.entity.api;

public class ReplaceRule {
    public static final String ESCAPE_CHARACTER = "?";// 转义字符
    public static final String ESCAPE_CHARACTER_DONE = "\\?";//转义后的字符，\表示转义字符
    public static final String RESERVED_KEY_WIDTH = "{w}";  // 宽度占位符
    public static final String RESERVED_KEY_WIDTH_DONE = "[0-9]{2,4}";  // 宽度占位符替换后的正则
}
