/*
 * Failed RemoteResult that carries an integer error code and nothing else. Equality and hashCode
 * depend on that code alone, so two failures with code 7 are equal and hash to 7, and toString
 * renders Failure(errorCode=7).
 */
package app.chat2;

public final class FailureResult implements RemoteResult<String> {
    public final int errorCode;

    public FailureResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureResult)) {
            return false;
        }
        return this.errorCode == ((FailureResult) obj).errorCode;
    }

    public final int hashCode() {
        return this.errorCode;
    }

    public final String toString() {
        return "Failure(errorCode=" + this.errorCode + ")";
    }
}
