package media.athletics.binding;

import android.text.TextUtils;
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
    // The result line: a versus game's teams, with their scores once it is played.
    private final TextView resultText;
    public long dirtyFlags = -1;

    public AthleticListItemBindingImpl(View view) {
        // 0 root, 1 title, 2 details text, 3 date, 4 time, 5 arrow, 6 details, 7 result.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private AthleticListItemBindingImpl(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (LinearLayout) bindings[6], (ImageView) bindings[5]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.title.setTag(null);
        this.detailsText = (TextView) bindings[2];
        this.detailsText.setTag(null);
        this.resultText = (TextView) bindings[7];
        this.resultText.setTag(null);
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
        String result = null;
        StringBuilder lines = new StringBuilder();
        if (score != null) {
            titleText = score.getTitle();
            // A versus game shows its teams, away team first as in the calendar title, with the scores once it is played.
            boolean played = !TextUtils.isEmpty(score.getAwayScore()) || !TextUtils.isEmpty(score.getHomeScore());
            if (score.isVersus()) result = played
                    ? score.getAwayTeam() + " " + score.getAwayScore() + " - " + score.getHomeScore() + " " + score.getHomeTeam()
                    : resultText.getResources().getString(R.string.versus_event_title, score.getAwayTeam(), score.getHomeTeam());
            for (int i = 0; i < score.getScoreLines().size(); i++) {
                if (i > 0) lines.append('\n');
                lines.append(score.getScoreLines().get(i).getText());
            }
            if (lines.length() == 0 && score.getAddress() != null) lines.append(score.getAddress());
        }
        this.title.setText(titleText);
        this.detailsText.setText(lines);
        this.resultText.setText(result);
        this.resultText.setVisibility(result == null ? View.GONE : View.VISIBLE);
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
