package app.net.body.util;

import java.nio.charset.Charset;

/**
 * Shared helpers of the request bodies.
 */
public class BodyUtils {
    public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

    /**
     * Throws when offset and count do not fit in an array of arrayLength.
     */
    public static void checkBounds(long arrayLength, long offset, long count) {
        // (offset | count) is negative when either value is. Subtracting avoids the overflow that
        // offset + count could cause. For example, length 10, offset 8 and count 3 throws.
        if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException(
                    "length=" + arrayLength + ", offset=" + offset + ", count=" + count);
        }
    }
}
