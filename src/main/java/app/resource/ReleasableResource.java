/*
 * Tracks a released flag; checkNotReleased throws IllegalStateException once it is true, and
 * volatile makes the write visible to other threads.
 */
package app.resource;

public final class ReleasableResource {

    public volatile boolean released;

    public final void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }
}
