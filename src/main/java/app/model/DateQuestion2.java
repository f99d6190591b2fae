/*
 * A form question whose answer is free text held in answerValue, with choiceCount returned as the
 * maximum answer length; the answered and error checks read that same string.
 */
package app.model;



public final class DateQuestion2 extends FieldItem {

    public final int choiceCount;
    public String answerValue;
    public DateQuestion2(int id, String title, String description, boolean isRequired, int choiceCount, int index) {

        super(id, title, description, isRequired, index);
        // These null checks run only after the superclass constructor has taken the values; a null
        // still throws here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        this.choiceCount = choiceCount;
        // Starts empty, so a required question reports an error until it is answered.
        this.answerValue = "";

    }
    /** The character limit of the answer. */
    public final int getMaxLength() {
        return this.choiceCount;
    }

    public final boolean hasError() {
        return getHasError();
    }

    /** The answer text under the name the text rows write it by. */
    public final String getResponse() {
        return this.answerValue;
    }

    public final void setResponse(String response) {
        this.answerValue = response;
    }

    @Override
    public final boolean isAnswered() {

        // Blank counts as unanswered: "  " gives false here, yet for getHasError its length of 2
        // is not an error.
        return !kotlin.text.StringsKt.isBlank(this.answerValue);

    }
    @Override
    public final boolean getHasError() {

        if (getRequired()) {

            return this.answerValue.length() == 0;

        }
        return false;

    }

    @Override
    public final Object getAnswer() {

        return this.answerValue;

    }

}
