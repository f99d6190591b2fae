package app.ui;

/** The option rows' binding adapters under the name the settings rows import them by. */
public final class BindingUtils extends app.views.BindingUtils {
}
