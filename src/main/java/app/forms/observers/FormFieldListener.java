package app.forms.observers;

/**
 * Listener of a form question's changes, kept by its FormFieldHolder.
 */
public interface FormFieldListener {
}
