package app.documents.binding;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.WaitProgress;
import com.branelor.materials.documents.ui.DocumentPreviewViewModel;
import com.branelor.materials.documents.ui.models.DocumentOptions;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the document preview: the web view (or the video view for media), its progress and
 * error views; the document shown, the web view's client and the view model.
 */
public abstract class DocumentPreviewBindingBase extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final WaitProgress waitProgress;
    public final MaterialToolbar toolbar;
    public final VideoView videoView;
    public final WebView webView;
    public final LinearLayout errorLayout;
    public DocumentOptions documentOptions;
    public WebViewClient webClient;
    public DocumentPreviewViewModel viewModel;

    public DocumentPreviewBindingBase(Object bindingComponent, View root, ProgressBar progressBar, WaitProgress waitProgress,
                                      MaterialToolbar toolbar, VideoView videoView, WebView webView, LinearLayout errorLayout) {
        super(bindingComponent, root, 1);
        this.progressBar = progressBar;
        this.waitProgress = waitProgress;
        this.toolbar = toolbar;
        this.videoView = videoView;
        this.webView = webView;
        this.errorLayout = errorLayout;
    }

    public void setDocumentOptions(DocumentOptions documentOptions) {
        this.documentOptions = documentOptions;
        invalidateAll();
    }

    public abstract void setWebViewClient(WebViewClient client);

    public void setViewModel(DocumentPreviewViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
