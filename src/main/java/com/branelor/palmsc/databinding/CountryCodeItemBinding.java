package com.branelor.palmsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branelor.palmsc.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * View binding of layout/country_code_item: flag, name, and the dialling code as a checkable.
 */
public final class CountryCodeItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView countryCodeFlag;
    public final TextView countryCodeName;
    public final MaterialRadioButton countryCodeCheck;

    private CountryCodeItemBinding(LinearLayout rootView, ImageView countryCodeFlag, TextView countryCodeName, MaterialRadioButton countryCodeCheck) {
        this.rootView = rootView;
        this.countryCodeFlag = countryCodeFlag;
        this.countryCodeName = countryCodeName;
        this.countryCodeCheck = countryCodeCheck;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CountryCodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.country_code_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CountryCodeItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.country_code_flag;
            ImageView countryCodeFlag = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeFlag == null) break missingId;
            id = R.id.country_code_name;
            TextView countryCodeName = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeName == null) break missingId;
            id = R.id.country_code_check;
            MaterialRadioButton countryCodeCheck = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeCheck == null) break missingId;
            return new CountryCodeItemBinding((LinearLayout) rootView, countryCodeFlag, countryCodeName, countryCodeCheck);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
