package behaviorbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.branelor.palmsc.R;

/**
 * Binding of behavior_activity_log_fragment: the activity log list with its divider, the
 * no-rewards group, the loading shimmer and the empty view.
 */
public final class FragmentBehaviorActivityLogBinding extends ViewDataBinding {
    public final View dgActivityLog;
    public final RecyclerView activityLogRecyclerView;
    public final LinearLayout grpNoRewards;
    public final FrameLayout shimmerFrameLayout;
    public final LinearLayout emptyView;
    /** The activity log list under the name the state renderer uses. */
    public final RecyclerView rvActivityLog;

    public FragmentBehaviorActivityLogBinding(View root) {
        super(null, root, 0);
        dgActivityLog = root.findViewById(R.id.dg_activity_log);
        activityLogRecyclerView = root.findViewById(R.id.activity_log_recycler_view);
        grpNoRewards = root.findViewById(R.id.grp_no_rewards);
        shimmerFrameLayout = root.findViewById(R.id.shimmer_frame_layout);
        emptyView = root.findViewById(R.id.empty_view);
        rvActivityLog = activityLogRecyclerView;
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
