package media.athletics.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import athletics.AthleticsScoreScheduleUI;

import com.branelor.media.athletics.ui.AthleticsViewModel;
import com.branelor.palmsc.R;

public final class AthleticListItemBindingImpl extends AthleticListItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.date_text, 3);
        sViewsWithIds.put(R.id.time_text, 4);
        sViewsWithIds.put(R.id.arrow, 5);
        sViewsWithIds.put(R.id.details, 6);
    }

    private final LinearLayout root;
    // The details text: the score lines, or the address when there are none.
    private final TextView detailsText;
    public long dirtyFlags = -1;

    public AthleticListItemBindingImpl(View view) {
        // 0 root, 1 title, 2 details text, 3 date, 4 time, 5 arrow, 6 details.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private AthleticListItemBindingImpl(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (LinearLayout) bindings[6], (ImageView) bindings[5]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.title.setTag(null);
        this.detailsText = (TextView) bindings[2];
        this.detailsText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setAthleticScore(AthleticsScoreScheduleUI athleticScore) {
        this.mAthleticScore = athleticScore;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(AthleticsViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        AthleticsScoreScheduleUI score = this.mAthleticScore;
        String titleText = null;
        StringBuilder lines = new StringBuilder();
        if (score != null) {
            // A versus game without a title shows its teams and scores.
            titleText = score.getTitle() == null && score.isVersus()
                    ? score.getAwayTeam() + " " + score.getAwayScore() + " - " + score.getHomeScore() + " " + score.getHomeTeam()
                    : score.getTitle();
            for (int i = 0; i < score.getScoreLines().size(); i++) {
                if (i > 0) lines.append('\n');
                lines.append(score.getScoreLines().get(i).getText());
            }
            if (lines.length() == 0 && score.getAddress() != null) lines.append(score.getAddress());
        }
        this.title.setText(titleText);
        this.detailsText.setText(lines);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
