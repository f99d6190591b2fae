/*
 * Holds two flags, whether the attachments limit and the docs limit have been reached, and
 * compares instances by both values.
 */
package app.attachments.dialog;

public final class AttachmentsState {
    public final boolean attachmentsLimitReached;
    public final boolean docsLimitReached;

    public AttachmentsState(boolean attachmentsLimitReached, boolean docsLimitReached) {
        this.attachmentsLimitReached = attachmentsLimitReached;
        this.docsLimitReached = docsLimitReached;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachmentsState)) {
            return false;
        }
        AttachmentsState state = (AttachmentsState) obj;
        return this.attachmentsLimitReached == state.attachmentsLimitReached && this.docsLimitReached == state.docsLimitReached;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is 31 times the attachments flag plus the docs flag. The four combinations give
        // 0, 1, 31 and 32, so no two of them collide.
        int attachments = this.attachmentsLimitReached ? 1 : 0;
        int i = attachments * 31;
        int docs = this.docsLimitReached ? 1 : 0;
        return i + docs;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text starts with "State(" rather than the class name.
        return "State(attachmentsLimitReached=" + this.attachmentsLimitReached + ", docsLimitReached=" + this.docsLimitReached + ")";
    }
}
