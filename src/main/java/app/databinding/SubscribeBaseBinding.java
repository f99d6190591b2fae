/*
 * Abstract binding base for a subscribe screen, holding final references to its cancel, done and
 * secondary buttons, a root ConstraintLayout, two RecyclerViews, a floating action button and a
 * title text view. A subclass constructor supplies every view, and nothing here reacts to data.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class SubscribeBaseBinding extends r_2
{
    /**
     * Always 0, set once in the static block.
     */
    public static final int DEFAULT_ID;
    public final MaterialButton cancelButton;
    public final MaterialButton doneButton;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout rootLayout;
    public final RecyclerView schoolElements;
    public final RecyclerView subscribeElements;
    public final FloatingActionButton subscribeButton;
    public final TextView subscribeTitle;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Argument order matters: the three buttons, the root layout, the school list, the subscribe
     * list, the floating button, then the title, each stored in the field at the same position.
     */
    public SubscribeBaseBinding(Object obj, View view, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, ConstraintLayout constraintLayout, RecyclerView recyclerView, RecyclerView recyclerView2, FloatingActionButton floatingActionButton, TextView textView) {
        super(0, view, obj);
        this.cancelButton = materialButton;
        this.doneButton = materialButton2;
        this.secondaryButton = materialButton3;
        this.rootLayout = constraintLayout;
        this.schoolElements = recyclerView;
        this.subscribeElements = recyclerView2;
        this.subscribeButton = floatingActionButton;
        this.subscribeTitle = textView;
    }
}
