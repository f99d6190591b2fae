package rum

// The RUM SDK's scopes whose names its messages in app.dining.ui.DispatchLambda (kinds 26-29) show.

/** The last view a session was started on. */
interface HttpClient {
    val viewName: String
}

/** A resource being timed. */
interface ResourceHolder {
    val resourceName: String
}

/** A user action being timed. */
interface ActionHolder {
    val actionType: Any
    val targetName: String
}

/** A view being timed. */
interface ViewHolderInfo {
    val viewName: String
}
