package pagesbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.branelor.core.ui.customviews.FontTabLayout;
import com.branelor.media.pages.ui.PagesViewModel;
import com.branelor.palmsc.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of pages_fragment.xml: the tabs of the section's pages above the web view that shows the selected one.
 */
public abstract class PagesBindingBase extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final MaterialToolbar toolbar;
    public final FontTabLayout tabLayout;
    public final WebView webView;
    protected PagesViewModel mViewModel;

    protected PagesBindingBase(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, MaterialToolbar toolbar, FontTabLayout tabLayout, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.webView = webView;
    }

    public abstract void setViewModel(PagesViewModel viewModel);

    public PagesViewModel getViewModel() {
        return mViewModel;
    }

    public static PagesBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.pages_fragment, root, attachToRoot);
    }
}
