package behaviorbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.branelor.palmsc.R;

/**
 * Binding of student_notes_fragment: the notes list with its translation label, the empty icon
 * and the loading view.
 */
public final class FragmentStudentNotesBinding extends ViewDataBinding {
    public final LinearLayout lnBehaviorNoNotes;
    public final TextView tvInformationLabel;
    public final RecyclerView notesRecyclerView;
    public final LinearLayout icEmptyView;
    public final FrameLayout vfEmptyView;

    public FragmentStudentNotesBinding(View root) {
        super(null, root, 0);
        lnBehaviorNoNotes = root.findViewById(R.id.ln_behavior_no_notes);
        tvInformationLabel = root.findViewById(R.id.tv_information_label);
        notesRecyclerView = root.findViewById(R.id.notes_recycler_view);
        icEmptyView = root.findViewById(R.id.ic_empty_view);
        vfEmptyView = root.findViewById(R.id.vf_empty_view);
        root.setTag(R.id.dataBinding, this);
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
