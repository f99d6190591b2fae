/*
 * Carries the string resource id of an error message to show, with equality and hashing based on
 * that id alone.
 */
package app.attachments.dialog;

import helpers.HtmlBuilder;

public final class ShowErrorMessage implements ActivityComponent {
    public final int messageRes;

    public ShowErrorMessage(int message) {
        this.messageRes = message;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowErrorMessage)) {
            return false;
        }
        return this.messageRes == ((ShowErrorMessage) obj).messageRes;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is the id itself, so equal ids always give equal hashes, as equals requires.
        return this.messageRes;
    }

    @Override // java.lang.Object
    public final String toString() {
        // For an id of 5 the text is ShowErrorMessage(message=5).
        return HtmlBuilder.append(new StringBuilder("ShowErrorMessage(message="), this.messageRes, ")");
    }
}
