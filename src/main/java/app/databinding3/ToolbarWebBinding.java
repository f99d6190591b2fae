/*
 * Abstract binding holding a layout's toolbar and web view, both fixed at construction. It adds no
 * state and no rebind logic of its own.
 */
package app.databinding3;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarWebBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final WebView webView;

    public ToolbarWebBinding(Object obj, View view, MaterialToolbar materialToolbar, WebView webView) {
        super(obj, view, 0);
        this.toolbar = materialToolbar;
        this.webView = webView;
    }
}
