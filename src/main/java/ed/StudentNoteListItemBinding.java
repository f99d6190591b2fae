package ed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of student_note_list_item: a teacher's note (date, text, expand arrow) and, when
 * expanded, the reply box with its character count and send/cancel buttons.
 */
public final class StudentNoteListItemBinding extends ViewDataBinding {
    public final TextView tvTeachersNoteDate;
    public final ImageView ivExpandCollapse;
    public final TextView tvTeachersNoteText;
    public final ConstraintLayout clTeachersNoteWrapper;
    public final View noteMessageSeparator;
    public final TextView tvSendMessage;
    public final TextInputLayout tilMessageWrapper;
    public final TextInputEditText etMessageText;
    public final TextView tvCharactersCount;
    public final MaterialButton btnCancelMessage;
    public final MaterialButton btnSendMessage;

    public StudentNoteListItemBinding(View root) {
        super(null, root, 0);
        tvTeachersNoteDate = root.findViewById(R.id.tv_teachers_note_date);
        ivExpandCollapse = root.findViewById(R.id.iv_expand_collapse);
        tvTeachersNoteText = root.findViewById(R.id.tv_teachers_note_text);
        clTeachersNoteWrapper = root.findViewById(R.id.cl_teachers_note_wrapper);
        noteMessageSeparator = root.findViewById(R.id.note_message_separator);
        tvSendMessage = root.findViewById(R.id.tv_send_message);
        tilMessageWrapper = root.findViewById(R.id.til_message_wrapper);
        etMessageText = root.findViewById(R.id.et_message_text);
        tvCharactersCount = root.findViewById(R.id.tv_characters_count);
        btnCancelMessage = root.findViewById(R.id.btn_cancel_message);
        btnSendMessage = root.findViewById(R.id.btn_send_message);
        root.setTag(R.id.dataBinding, this);
    }

    public static StudentNoteListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.student_note_list_item, parent, attachToParent);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
