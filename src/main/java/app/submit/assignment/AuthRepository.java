package app.submit.assignment;

/**
 * Injector of a fragment of the assignment screens; the fragment component implements it. It declares no members.
 */
public interface AuthRepository {
}
