/*
 * A free-text form question: answerText is the answer that getAnswer returns and the checks judge,
 * and notes holds a second string; both start empty.
 */
package app.model;



public final class TextQuestion extends FieldItem {

    public String answerText = "";
    public String notes = "";

    public TextQuestion(int id, String title, String description, boolean isRequired, int index) {

        super(id, title, description, isRequired, index);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");

    }
    @Override
    public final Object getAnswer() {

        return this.answerText;

    }
    @Override
    public final boolean isAnswered() {

        return !kotlin.text.StringsKt.isBlank(this.answerText);

    }
    @Override
    public final boolean getHasError() {

        // Example: a required question with answerText "" gives true, and an optional one gives
        // false whatever the text.
        if (getRequired()) {

            return this.answerText.length() == 0;

        }
        return false;
    }

}
