package app.text;

import app.util.StringUtils;

public final class StringUtil {
    /** A builder holding first then second. */
    public static StringBuilder concat(String first, String second) {
        return StringUtils.newBuilder(first).append(second);
    }
}
