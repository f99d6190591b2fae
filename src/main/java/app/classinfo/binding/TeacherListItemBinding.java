package app.classinfo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import classinfo.model.Teacher;

import com.branelor.palmsc.R;

/**
 * Binding of teacher_list_item: one staff member of the class, name and e-mail.
 */
public class TeacherListItemBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView emailText;
    public Teacher teacher;
    public long dirtyFlags = -1L;

    public TeacherListItemBinding(View root) {
        super(null, root, 0);
        this.nameText = root.findViewById(R.id.tv_teacher);
        this.emailText = root.findViewById(R.id.tv_teacher_email);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static TeacherListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new TeacherListItemBinding(inflater.inflate(R.layout.teacher_list_item, parent, attachToParent));
    }

    public void setTeacher(Teacher teacher) {
        this.teacher = teacher;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        Teacher teacher = this.teacher;
        if (teacher != null) {
            nameText.setText(teacher.getFirstName() + " " + teacher.getLastName());
            emailText.setText(teacher.getEmail());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof Teacher) {
            setTeacher((Teacher) variable);
            return true;
        }
        return false;
    }
}
