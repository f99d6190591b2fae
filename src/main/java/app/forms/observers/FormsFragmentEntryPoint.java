package app.forms.observers;

/**
 * Injector of FormsFragment; the fragment component implements it. It declares no members.
 */
public interface FormsFragmentEntryPoint {
}
