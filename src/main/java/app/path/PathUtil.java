package app.path;

import app.util.StringUtils;

public final class PathUtil {
    /** Same as StringUtils.newBuilder. */
    public static StringBuilder newBuilder(String text) {
        return StringUtils.newBuilder(text);
    }

    /** Appends every part to builder and returns the whole text. */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
