package behavior;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.branelor.palmsc.R;
import com.branelor.pbis.behavior.BehaviorViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/** Binding of behavior_fragment: the toolbar with the title, the tab bar and the pager of the tabs. */
public final class BehaviorFragmentBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    private BehaviorViewModel mViewModel;

    public BehaviorFragmentBinding(View root) {
        super(null, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        root.setTag(R.id.dataBinding, this);
    }

    public BehaviorViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(BehaviorViewModel viewModel) {
        mViewModel = viewModel;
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
