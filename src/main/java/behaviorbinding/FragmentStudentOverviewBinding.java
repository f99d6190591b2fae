package behaviorbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.branelor.palmsc.R;

/**
 * Binding of student_overview_fragment: the student header (avatar, name, points), the rewards
 * list or its empty group, pull to refresh and the loading shimmer.
 */
public final class FragmentStudentOverviewBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout emptyView;
    public final ImageView ivAvatar;
    public final TextView tvStudentName;
    public final TextView tvStudentGradeLevel;
    public final RecyclerView overviewRecyclerView;
    public final LinearLayout grpNoRewards;
    public final FrameLayout shimmerFrameLayout;
    /** Pull to refresh under the name the state renderer uses. */
    public final SwipeRefreshLayout swStudentRefresh;
    /** The rewards list under the name the state renderer uses. */
    public final RecyclerView rvRewardList;

    public FragmentStudentOverviewBinding(View root) {
        super(null, root, 0);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        emptyView = root.findViewById(R.id.empty_view);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvStudentName = root.findViewById(R.id.tv_student_name);
        tvStudentGradeLevel = root.findViewById(R.id.tv_student_grade_level);
        overviewRecyclerView = root.findViewById(R.id.overview_recycler_view);
        grpNoRewards = root.findViewById(R.id.grp_no_rewards);
        shimmerFrameLayout = root.findViewById(R.id.shimmer_frame_layout);
        swStudentRefresh = swipeRefreshLayout;
        rvRewardList = overviewRecyclerView;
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
