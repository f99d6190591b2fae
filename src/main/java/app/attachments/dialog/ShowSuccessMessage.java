/*
 * Carries the string resource id of a success message to show. Two instances are equal exactly
 * when their ids match.
 */
package app.attachments.dialog;

import helpers.HtmlBuilder;

public final class ShowSuccessMessage implements ActivityComponent {
    public final int messageRes;

    public ShowSuccessMessage(int message) {
        this.messageRes = message;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowSuccessMessage)) {
            return false;
        }
        return this.messageRes == ((ShowSuccessMessage) obj).messageRes;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Returning the id as the hash keeps hashCode consistent with equals, which compares only
        // that id.
        return this.messageRes;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The id is printed as a number, not as the resolved string.
        return HtmlBuilder.append(new StringBuilder("ShowSuccessMessage(message="), this.messageRes, ")");
    }
}
