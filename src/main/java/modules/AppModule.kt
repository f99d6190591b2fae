package modules

/** A module the components are built with and hand on (the view-model component to the chat repository); it holds no state. */
class AppModule
