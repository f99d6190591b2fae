package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/terms_of_use_fragment: close button, the terms page, accept button.
 */
public final class TermsOfUseFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton btnClose;
    public final WebView wvTermsOfUse;
    public final MaterialButton btnAcceptTermsOfUse;

    private TermsOfUseFragmentBinding(LinearLayout rootView, ImageButton btnClose, WebView wvTermsOfUse, MaterialButton btnAcceptTermsOfUse) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.wvTermsOfUse = wvTermsOfUse;
        this.btnAcceptTermsOfUse = btnAcceptTermsOfUse;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TermsOfUseFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.terms_of_use_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TermsOfUseFragmentBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_close;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) break missingId;
            id = R.id.wv_terms_of_use;
            WebView wvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (wvTermsOfUse == null) break missingId;
            id = R.id.btn_accept_terms_of_use;
            MaterialButton btnAcceptTermsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (btnAcceptTermsOfUse == null) break missingId;
            return new TermsOfUseFragmentBinding((LinearLayout) rootView, btnClose, wvTermsOfUse, btnAcceptTermsOfUse);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
