package buffer;

/**
 * A buffered source of response bytes (Okio's BufferedSource).
 */
public interface BufferSource extends okio.BufferedSource {
}
