package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of layout/country_code_selector_dialog_fragment: search field, country list, cancel.
 */
public final class CountryCodeSelectorDialogFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputEditText searchEt;
    public final RecyclerView countriesRv;
    public final MaterialButton cancelBtn;

    private CountryCodeSelectorDialogFragmentBinding(LinearLayout rootView, TextInputEditText searchEt, RecyclerView countriesRv, MaterialButton cancelBtn) {
        this.rootView = rootView;
        this.searchEt = searchEt;
        this.countriesRv = countriesRv;
        this.cancelBtn = cancelBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CountryCodeSelectorDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.country_code_selector_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CountryCodeSelectorDialogFragmentBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.search_et;
            TextInputEditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) break missingId;
            id = R.id.countries_rv;
            RecyclerView countriesRv = ViewBindings.findChildViewById(rootView, id);
            if (countriesRv == null) break missingId;
            id = R.id.cancel_btn;
            MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) break missingId;
            return new CountryCodeSelectorDialogFragmentBinding((LinearLayout) rootView, searchEt, countriesRv, cancelBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
