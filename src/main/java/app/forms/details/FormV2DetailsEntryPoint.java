package app.forms.details;

/**
 * Injector of FormV2DetailsFragment; the fragment component implements it. It declares no members.
 */
public interface FormV2DetailsEntryPoint {
}
