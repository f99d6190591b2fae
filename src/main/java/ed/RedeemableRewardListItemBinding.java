package ed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.branelor.palmsc.R;

/**
 * Binding of redeemable_reward_list_item: one reward (image, name, points value).
 */
public final class RedeemableRewardListItemBinding extends ViewDataBinding {
    public final ImageView ivRewardImage;
    public final TextView tvRewardName;
    public final TextView tvRewardValue;

    public RedeemableRewardListItemBinding(View root) {
        super(null, root, 0);
        ivRewardImage = root.findViewById(R.id.iv_reward_image);
        tvRewardName = root.findViewById(R.id.tv_reward_name);
        tvRewardValue = root.findViewById(R.id.tv_reward_value);
        root.setTag(R.id.dataBinding, this);
    }

    public static RedeemableRewardListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.redeemable_reward_list_item, parent, attachToParent);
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
