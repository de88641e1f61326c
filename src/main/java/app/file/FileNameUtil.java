package app.file;

import app.text.StringUtil;

public final class FileNameUtil {
    /** first followed by second. */
    public static String concat(String first, String second) {
        return StringUtil.concat(first, second).toString();
    }
}
