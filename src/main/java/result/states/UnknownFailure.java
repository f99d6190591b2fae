/*
 * Singleton failure state that prints "Unknown"; equality goes by type, so it never equals an
 * UnknownResult, even though both print the same text.
 */
package result.states;

public final class UnknownFailure implements ResultState {
    public static final UnknownFailure INSTANCE = new UnknownFailure();

    public String toString() {
        return "Unknown";
    }

    public int hashCode() {
        return -2079480514;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof UnknownFailure) ? false : true;
        }
    }
}
