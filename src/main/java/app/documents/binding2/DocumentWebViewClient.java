/*
 * WebViewClient that overrides nothing, so every callback keeps its default behaviour.
 */
package app.documents.binding2;

import android.webkit.WebViewClient;

public final class DocumentWebViewClient extends WebViewClient {
}
