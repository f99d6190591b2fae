package app.model;

import app.util.HtmlBuilder;

import kt.l_2;

/**
 * Free-text answer item; an empty answerText counts as unanswered.
 */
public final class TextQuestion extends FieldItem {

    public String answerText = "";
    public String notes = "";

    public TextQuestion(int id, String title, String description, boolean isRequired, int index) {

        super(id, title, description, isRequired, index);
        // The last pair checks the initial empty answerText value, not a parameter.
        HtmlBuilder.checkParameters(title, "title", description, "description", "", "answerText");

    }
    @Override
    public final Object getAnswer() {

        return this.answerText;

    }
    @Override
    public final boolean hasAnswer() {

        return !l_2.Z1(this.answerText);

    }
    /**
     * Only required questions can be missing, and only while the answer text is empty.
     */
    @Override
    public final boolean isAnswerMissing() {

        if (this.isRequired) {

            // Whitespace-only text passes this length check even when hasAnswer may report
            // otherwise.
            return this.answerText.length() == 0;

        }
        return false;
    }

}
