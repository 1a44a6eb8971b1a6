package app.net.body;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * A media type such as "application/json; charset=utf-8", with the charset named by its parameters.
 */
public final class ContentType {
    public final String mediaType;
    public final String type;
    public final String subtype;
    /**
     * Null when the text names no charset; the last charset parameter wins.
     */
    @Nullable public final String charset;

    private ContentType(String mediaType, String type, String subtype, @Nullable String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    /**
     * Returns null when the text is not "type/subtype" followed by optional "; name=value" parameters.
     */
    @Nullable
    public static ContentType parse(String text) {
        String[] parts = text.split(";");
        String[] typeSubtype = parts[0].trim().split("/", -1);
        if (typeSubtype.length != 2 || typeSubtype[0].isEmpty() || typeSubtype[1].isEmpty()) {
            return null;
        }
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String parameter = parts[i].trim();
            if (parameter.isEmpty()) {
                continue;
            }
            int equals = parameter.indexOf('=');
            if (equals <= 0) {
                return null;
            }
            if (parameter.substring(0, equals).trim().equalsIgnoreCase("charset")) {
                String value = parameter.substring(equals + 1).trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                charset = value;
            }
        }
        return new ContentType(text, typeSubtype[0].trim().toLowerCase(Locale.US),
                typeSubtype[1].trim().toLowerCase(Locale.US), charset);
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
