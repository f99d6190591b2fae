package modules

/** A module the application component is built with; it holds no state. */
class AppModule
