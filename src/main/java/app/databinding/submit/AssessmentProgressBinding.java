/*
 * Holds the views of a progress panel: two buttons, a linear progress bar, a title and a subtitle.
 * It routes data-binding variable 43 to the abstract setProgress, and getProgress reads the value
 * back from progressMax.
 */
package app.databinding.submit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class AssessmentProgressBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final LinearProgressIndicator progressBar;

    public Integer progressMax;

    public Integer progressValue;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public static final int DEFAULT_INDEX = 0;

    public AssessmentProgressBinding(Object obj, View view, MaterialButton materialButton, MaterialButton materialButton2, LinearProgressIndicator linearProgressIndicator, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        // Passes zero observed fields, so this binding itself watches no LiveData or observable.
        super(obj, view, 0);
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.progressBar = linearProgressIndicator;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
    }

    /**
     * setVariable calls this for id 43 and passes on the Integer unchanged, which may be null.
     */
    public abstract void setProgress(Integer integer);

    /** The value setProgress sets (the bar's maximum), read back under the name the dialog sets it. */
    public Integer getProgress() {
        return progressMax;
    }

    /** The number of questions (variable 43) by its id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 43) {
            return false;
        }
        // A null value passes the cast. A value of any type other than Integer throws
        // ClassCastException here instead of returning false.
        setProgress((Integer) variable);
        return true;
    }

    /** Maps the layout's views with no data-binding component. */
    protected static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }
}
