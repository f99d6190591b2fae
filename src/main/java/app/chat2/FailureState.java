/*
 * FindChatThreadResult for a failure, holding one integer error code. Equality and hashCode depend
 * on the code alone, and only another FailureState can be equal, so a FailureResult with the same
 * code is not.
 */
package app.chat2;

public final class FailureState implements FindChatThreadResult {
    public final int errorCode;

    public FailureState(int errorCode) {
        this.errorCode = errorCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureState)) {
            return false;
        }
        return this.errorCode == ((FailureState) obj).errorCode;
    }

    public final int hashCode() {
        return this.errorCode;
    }

    public final String toString() {
        return "Failure(errorCode=" + this.errorCode + ")";
    }
}
