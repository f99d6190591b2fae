package buffer;

/**
 * A buffered sink of request bytes (Okio's BufferedSink).
 */
public interface BufferSink extends okio.BufferedSink {
}
