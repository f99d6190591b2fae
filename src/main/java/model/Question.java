package model;

/**
 * One element of a form as its row bindings read it: its id, title and description (also under
 * the names label and text), whether it must be answered, where it stands, and whether it is a
 * statement (text only, no answer).
 */
public abstract class Question {
    public final int id;
    public final String title;
    public final String description;
    public final boolean required;
    public final int position;
    public final boolean isStatement;
    public final boolean hasDescription;
    public final String label;
    public final String text;

    protected Question(int id, String title, String description, boolean required, int position, boolean isStatement) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.required = required;
        this.position = position;
        this.isStatement = isStatement;
        this.hasDescription = description != null && !description.isEmpty();
        this.label = title;
        this.text = description;
    }

    public final boolean getRequired() {
        return this.required;
    }
}
