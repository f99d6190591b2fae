/*
 * Applies a selected CountryCode to the phone login screen, but only when the country's name is
 * non-empty. In that case it sets the country's flag drawable as the start icon of the country
 * code picker and writes the country's code number into the code text field. invoke makes a fresh
 * instance through create, which stores the received value in country, and runs invokeSuspend on
 * it right away. Both views are reached through the fragment's binding, which may be null. Each
 * update is skipped if its binding or view is null.
 */
package app.login.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.AutoCompleteTextView;

import androidx.core.content.ContextCompat;

import com.branelor.auth.login.ui.adapters.CountryCode;
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment;
import com.google.android.material.textfield.TextInputLayout;

import databinding.FragmentLoginPhoneBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CountryCodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginPhoneFragment fragment;
    public Object country;
    public CountryCodeCoroutine(final LoginPhoneFragment loginPhoneFragment, final Continuation cont) {
        super(2, cont);
        this.fragment = loginPhoneFragment;
    }

    @Override
    public final Continuation create(final Object next, final Continuation cont) {
        final CountryCodeCoroutine collector = new CountryCodeCoroutine(this.fragment, cont);
        collector.country = next;
        return collector;
    }

    @Override
    public Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws the stored exception if the incoming value is a failed Result. invoke passes
        // Unit, so the body continues.
        kotlin.ResultKt.throwOnFailure(o);
        final CountryCode o2 = (CountryCode)this.country;
        final String name = o2.getName();
        final int length = name.length();
        // An empty name leaves both views untouched, and the method still returns Unit.
        if (length > 0) {
            final LoginPhoneFragment loginFragment = this.fragment;
            final FragmentLoginPhoneBinding loginPhoneBinding = loginFragment.getBinding();
            TextInputLayout countryCodeLayout;
            if (loginPhoneBinding != null) {
                countryCodeLayout = (TextInputLayout) loginPhoneBinding.countryCodePicker;
            } else {
                countryCodeLayout = null;
            }
            if (countryCodeLayout != null) {
                // requireContext throws IllegalStateException if the fragment is not attached to a
                // context.
                final Context context = loginFragment.requireContext();
                final int flagDrawable = o2.getFlagDrawable();
                final Drawable start = ContextCompat.getDrawable(context, flagDrawable);
                countryCodeLayout.setStartIconDrawable(start);
            }
            // The binding is read again here, with its own null check, independent of the picker
            // branch above.
            final FragmentLoginPhoneBinding loginPhoneBinding2 = this.fragment.getBinding();
            if (loginPhoneBinding2 != null) {
                final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) loginPhoneBinding2.countryCodeEt;
                if (autoCompleteTextView != null) {
                    // Replaces whatever the code field held with the country's code number.
                    autoCompleteTextView.setText((CharSequence)o2.getCountryCodeNumber());
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object o, final Object obj) {
        final CountryCodeCoroutine coroutine = (CountryCodeCoroutine) this.create((CountryCode) o, (Continuation) obj);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
