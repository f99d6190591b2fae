package app.model;

import app.util.HtmlBuilder;

import kt.l_2;

/**
 * Same answer rules as the rating item: a string value, empty meaning no answer.
 */
public final class DateQuestion2 extends FieldItem {

    public final int choiceCount;
    public String answerValue;
    public DateQuestion2(int id, String title, String description, boolean isRequired, int choiceCount, int index) {

        super(id, title, description, isRequired, index);
        HtmlBuilder.checkParameters(title, "title", description, "description", "", "answerText");
        this.choiceCount = choiceCount;
        // Starting empty means a required item reads as missing until a value is set.
        this.answerValue = "";

    }
    @Override
    public final boolean hasAnswer() {

        return !l_2.Z1(this.answerValue);

    }
    @Override
    public final boolean isAnswerMissing() {

        // Optional items are never reported missing, whatever the answer holds.
        if (this.isRequired) {

            return this.answerValue.length() == 0;

        }
        return false;

    }

    @Override
    public final Object getAnswer() {

        return this.answerValue;

    }

}
