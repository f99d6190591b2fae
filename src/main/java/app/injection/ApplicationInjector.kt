package app.injection

/**
 * Injector of the application's fields; the application component is one, and BaseHiltApplication
 * reads the fields' bindings from it.
 */
interface ApplicationInjector
