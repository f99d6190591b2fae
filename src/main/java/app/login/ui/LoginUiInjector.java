package app.login.ui;

/**
 * Injector of LoginUserPasswordFragment; the fragment has no injected members.
 */
public interface LoginUiInjector {
}
