package app.net.body;

import java.nio.charset.Charset;

import javax.annotation.Nullable;

import okhttp3.MediaType;

/**
 * A media type such as "application/json; charset=utf-8", with the charset named by its parameters.
 * OkHttp's MediaType reads the text.
 */
public final class ContentType {
    public final MediaType mediaType;
    /**
     * Null when the text names no charset, or one this runtime doesn't have.
     */
    @Nullable public final String charset;

    private ContentType(MediaType mediaType) {
        this.mediaType = mediaType;
        Charset named = mediaType.charset();
        // Kept as the canonical name, so "utf-8" in the text is stored as "UTF-8".
        this.charset = named != null ? named.name() : null;
    }

    /**
     * Returns null when the text is not "type/subtype" followed by optional "; name=value" parameters.
     */
    @Nullable
    public static ContentType parse(String text) {
        // Bad text gives null here rather than an exception.
        MediaType mediaType = MediaType.parse(text);
        return mediaType != null ? new ContentType(mediaType) : null;
    }

    @Override
    public String toString() {
        // Gives the text as parsed, parameters included.
        return mediaType.toString();
    }
}
