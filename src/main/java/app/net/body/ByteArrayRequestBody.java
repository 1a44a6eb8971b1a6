/*
 * A request body backed by a slice of a byte array, which it reports as its length and writes to a
 * sink in one call.
 */
package app.net.body;

import app.io.ByteSink;

import javax.annotation.Nullable;

public class ByteArrayRequestBody extends RequestBody {
    public final ContentType contentType;
    public final int contentLength; public final byte[] content; public final int offset;
    public ByteArrayRequestBody(@Nullable ContentType contentType, int contentLength, byte[] content, int offset){ this.contentType = contentType; this.contentLength = contentLength; this.content = content; this.offset = offset; }
    /**
     * Writes content from offset for contentLength bytes; the array is kept as passed, so later
     * changes to it alter what is written.
     */
    @Override public long contentLength(){ return contentLength; } @Override public void writeTo(ByteSink sink){ sink.write(content, offset, contentLength); } @Nullable @Override public ContentType contentType(){ return contentType; }

}
