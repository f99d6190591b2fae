package app.auth.coroutines;

/**
 * Injector of TermsOfUseFragment; the fragment has no injected members.
 */
public interface AuthCoroutineInjector {
}
