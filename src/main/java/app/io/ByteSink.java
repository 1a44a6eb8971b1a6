package app.io;

/**
 * Receives the bytes a request body writes.
 */
public interface ByteSink {
    /**
     * Receives source[offset] up to source[offset + byteCount - 1].
     */
    void write(byte[] source, int offset, int byteCount);
}
