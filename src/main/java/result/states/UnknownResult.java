/*
 * Singleton result state that prints "Unknown"; every UnknownResult is equal to every other and
 * shares one fixed hash, but an UnknownFailure with the same text is never equal to it.
 */
package result.states;

public final class UnknownResult implements ResultState {
    public static final UnknownResult INSTANCE = new UnknownResult();

    public String toString() {
        return "Unknown";
    }

    public int hashCode() {
        return -624566267;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof UnknownResult) ? false : true;
        }
    }
}
