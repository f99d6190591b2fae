package app.model;

/**
 * A form element, under the name the app's row bindings use (see model.Question).
 */
public abstract class Question extends model.Question {
    protected Question(int id, String title, String description, boolean required, int position, boolean isStatement) {
        super(id, title, description, required, position, isStatement);
    }
}
