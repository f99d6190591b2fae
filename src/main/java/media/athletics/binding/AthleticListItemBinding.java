package media.athletics.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import athletics.AthleticsScoreScheduleUI;

import com.branelor.media.athletics.ui.AthleticsViewModel;
import com.branelor.palmsc.R;

/**
 * Binding of layout/athletic_list_item: one game of the athletics list, with its date and time,
 * the title, the details shown when the row is expanded and the arrow that turns with it.
 */
public abstract class AthleticListItemBinding extends ViewDataBinding {
    public final TextView dateText;
    public final TextView timeText;
    public final TextView title;
    public final LinearLayout details;
    public final ImageView arrow;
    protected AthleticsScoreScheduleUI mAthleticScore;
    protected AthleticsViewModel mViewModel;

    public AthleticListItemBinding(Object bindingComponent, View root, TextView dateText, TextView timeText, TextView title, LinearLayout details, ImageView arrow) {
        super(bindingComponent, root, 0);
        this.dateText = dateText;
        this.timeText = timeText;
        this.title = title;
        this.details = details;
        this.arrow = arrow;
    }

    public static AthleticListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.athletic_list_item, root, attachToRoot);
    }

    public AthleticsScoreScheduleUI getAthleticScore() {
        return mAthleticScore;
    }

    public abstract void setAthleticScore(AthleticsScoreScheduleUI athleticScore);

    public AthleticsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(AthleticsViewModel viewModel);
}
