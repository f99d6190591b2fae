package app.login.ui;

/**
 * Injector of LoginPhoneFragment; the fragment has no injected members.
 */
public interface LoginInjector {
}
