package forms

import app.coroutine.state.TokenAuthenticator
import app.documents.DocumentsApi
import attachments.AttachmentsApi

/**
 * The remote source the application component hands to DispatchingProvider: the files API (an
 * attachment's upload address), the main API's documents calls, and the authenticator that renews
 * the user's token, as the component's bindings 71 and 74 and the auth repository give them.
 */
class FormsRemoteSource(
    val filesApi: AttachmentsApi,
    val documentsApi: DocumentsApi,
    val authenticator: TokenAuthenticator,
)
