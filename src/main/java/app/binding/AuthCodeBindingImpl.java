/*
 * Binds the code screen without any data variable. On a pass with bit 0x2 or 0x4 set, it tests the
 * answer field's text against Android's e-mail address pattern and enables the view held as
 * resendButton to match. On a 0x4 pass it also attaches the listener object to that field. The
 * constructor maps 19 view slots, passes them to the base class, clears two binding tags and calls
 * invalidateAll, which sets 0x4 and schedules executeBindings.
 */
package app.binding;

import android.text.Editable;
import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.OtpView;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.injection.DispatchingProvider;
import app.adapters.TextViewBindings;

import java.util.regex.Matcher;

public final class AuthCodeBindingImpl extends AuthCodeBinding {

    /**
     * Maps view ids to slots of the array that mapBindings fills. The constructor reads each field
     * from a fixed slot number, so editing these entries changes which view a field holds.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.back_button, 3);
        viewIdMap.put(R.id.title, 4);
        viewIdMap.put(R.id.cv_assignment_details, 5);
        viewIdMap.put(R.id.email_validation_cl, 6);
        viewIdMap.put(R.id.email_validation_description, 7);
        viewIdMap.put(R.id.email_address_title, 8);
        viewIdMap.put(R.id.til_answer, 9);
        viewIdMap.put(R.id.et_answer, 10);
        viewIdMap.put(R.id.auth_code_cl, 11);
        viewIdMap.put(R.id.icon_group, 12);
        viewIdMap.put(R.id.imageView2, 13);
        viewIdMap.put(R.id.textView2, 14);
        viewIdMap.put(R.id.otpView, 15);
        viewIdMap.put(R.id.tv_receive_email, 16);
        viewIdMap.put(R.id.btn_resend_code, 17);
        viewIdMap.put(R.id.cancel_button, 18);
    }

    /**
     * Listener object built with id 11 and this binding; it is attached to the answer field as its
     * text watcher.
     */
    public final DispatchingProvider clickListener;

    /**
     * Dirty bits, guarded by this object's lock. Only 0x4 is set here, and executeBindings treats
     * 0x2 or 0x4 as a request to recheck the e-mail text.
     */
    public long dirtyFlags;

    public AuthCodeBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 19, null, viewIdMap));
    }

    private AuthCodeBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (ConstraintLayout) bindings[11],
                (AppCompatImageButton) bindings[3],
                (Button) bindings[17],
                (MaterialButton) bindings[18],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[6],
                (TextInputEditText) bindings[10],
                (ImageView) bindings[13],
                (OtpView) bindings[15],
                (MaterialButton) bindings[1],
                (ConstraintLayout) bindings[2]);
        this.clickListener = new DispatchingProvider(11, this);
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings has already read from the only two tagged
        // views.
        this.emailValidationLayout.setTag(null);
        this.resendButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean emailValid = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // the button is enabled only while the entered text is an e-mail address
            Editable answerText = this.answerEdit.getText();
            Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(answerText);
            if (matcher != null) {
                emailValid = matcher.matches();
            } else {
                emailValid = false;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher goes on only with bit 0x4, so a pass with only 0x2 set rechecks the text
            // without attaching the listener again.
            TextViewBindings.setTextWatcher(this.answerEdit, this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.resendButton.setEnabled(emailValid);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
