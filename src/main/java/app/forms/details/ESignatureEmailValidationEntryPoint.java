package app.forms.details;

/**
 * Injector of ESignatureEmailValidationFragment; the fragment component implements it. It declares no members.
 */
public interface ESignatureEmailValidationEntryPoint {
}
