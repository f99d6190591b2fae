/*
 * Opens the device file chooser for a web page shown in PagesFragment, keeping the WebView's
 * result callback on the fragment until an answer is given.
 */
package app.pages.web;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.branelor.media.pages.ui.PagesFragment;
import com.branelor.palmsc.R;

public final class PagesWebChromeClient extends WebChromeClient {
    public final PagesFragment fragment;

    public PagesWebChromeClient(PagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback callback, WebChromeClient.FileChooserParams fileChooserParams) {
        PagesFragment fragment = this.fragment;
        // A request that is still waiting gets null as its answer, so it ends before the new
        // callback replaces it.
        if (fragment.filePathCallback != null) {
            fragment.filePathCallback.onReceiveValue(null);
        }
        fragment.filePathCallback = callback;
        if (fileChooserParams != null) {
            fragment.startActivityForResult(fileChooserParams.createIntent(), 100);
            return true;
        }
        // Without params no chooser can be built, so the callback is dropped, a long toast shows
        // the error, and false tells the WebView that the request was not handled.
        fragment.filePathCallback = null;
        Context context = fragment.getContext();
        Toast.makeText(context == null ? null : context.getApplicationContext(), fragment.getResources().getString(R.string.file_chooser_error), 1).show();
        return false;
    }
}
