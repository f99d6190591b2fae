package app.chat.actions;

/**
 * Injector of one of the chat screens; the fragment component implements it.
 */
public interface AuthTokenInterceptor {
}
