/*
 * Singleton result state that prints "NotFound"; equals accepts any NotFoundResult and hashCode is
 * fixed, so all instances compare and hash alike.
 */
package result.states;

public final class NotFoundResult implements ResultState {
    public static final NotFoundResult INSTANCE = new NotFoundResult();

    public String toString() {
        return "NotFound";
    }

    public int hashCode() {
        return 1754066427;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof NotFoundResult) ? false : true;
        }
    }
}
