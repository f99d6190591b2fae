/*
 * Abstract data-binding holder for an attachment viewer layout. It keeps final references to a
 * close button, a loading indicator, a toolbar and a WebView. The view model and the WebViewClient
 * are not set by the constructor. Subclasses implement setViewModel, and getViewModel returns
 * whatever was last stored in mViewModel.
 */
package app.ui.attachments;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.branelor.attachments.AttachmentViewViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AttachmentViewBinding extends ViewDataBinding {

    public final FloatingActionButton closeButton;
    public final ProgressBar loadingIndicator;
    public final MaterialToolbar toolbar;
    public AttachmentViewViewModel mViewModel;
    public final WebView webView;
    public WebViewClient mWebViewClient;

    public AttachmentViewBinding(
            Object _bindingComponent,
            View _root,
            FloatingActionButton closeButton,
            ProgressBar loadingIndicator,
            MaterialToolbar toolbar,
            WebView webView
    ) {
        // The 3 tells ViewDataBinding how many observable sources a subclass may register.
        super(_bindingComponent, _root, 3);
        this.closeButton = closeButton;
        this.loadingIndicator = loadingIndicator;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public AttachmentViewViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(
            AttachmentViewViewModel viewModel
    );

}
