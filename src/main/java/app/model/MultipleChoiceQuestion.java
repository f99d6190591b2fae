/*
 * A form question whose chosen answer is kept as text in answerValue, which getResponse, getAnswer
 * and the answered and error checks all read.
 */
package app.model;



public final class MultipleChoiceQuestion extends FieldItem {

    public final int choiceCount;
    public String answerValue;

    public MultipleChoiceQuestion(int id, String title, String description, boolean isRequired, int choiceCount, int index) {

        super(id, title, description, isRequired, index);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        this.choiceCount = choiceCount;
        // An empty start makes a required question report an error until setResponse stores text.
        this.answerValue = "";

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

        // Whitespace-only text counts as unanswered here, while getHasError flags only the empty
        // string.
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
