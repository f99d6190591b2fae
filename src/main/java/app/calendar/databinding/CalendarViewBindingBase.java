package app.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.calendar.CalendarViewModel;

import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base binding of layout/calendar_view: the month header with its buttons, the week-day labels and
 * the month pager. e(), l(), n() and y() are the binding's rebind, pending check, invalidate and
 * field-change steps; D() asks for a rebind.
 */
public abstract class CalendarViewBindingBase extends ViewDataBinding {
    public final MaterialButton calendarButton;
    public final ConstraintLayout calendarLayout;
    public final FloatingActionButton calendarFab;
    public final TextView dayLabel1;
    public final TextView dayLabel2;
    public final TextView dayLabel3;
    public final TextView dayLabel4;
    public final TextView dayLabel5;
    public final TextView dayLabel6;
    public final TextView dayLabel7;
    public final TextView monthLabel;
    public final ViewPager2 calendarViewPager;
    protected CalendarViewModel mViewModel;

    public CalendarViewBindingBase(Object component, View root, MaterialButton calendarButton,
            ConstraintLayout calendarLayout, FloatingActionButton calendarFab, TextView dayLabel5,
            TextView dayLabel1, TextView dayLabel4, TextView dayLabel2, TextView dayLabel7,
            TextView dayLabel6, TextView dayLabel3, TextView monthLabel, ViewPager2 calendarViewPager) {
        // One observable slot: the month title.
        super(component, root, 1);
        this.calendarButton = calendarButton;
        this.calendarLayout = calendarLayout;
        this.calendarFab = calendarFab;
        this.dayLabel1 = dayLabel1;
        this.dayLabel2 = dayLabel2;
        this.dayLabel3 = dayLabel3;
        this.dayLabel4 = dayLabel4;
        this.dayLabel5 = dayLabel5;
        this.dayLabel6 = dayLabel6;
        this.dayLabel7 = dayLabel7;
        this.monthLabel = monthLabel;
        this.calendarViewPager = calendarViewPager;
    }

    public static CalendarViewBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.calendar_view, root, attachToRoot);
    }

    /** The month pager, under the name the calendar observer uses. */
    public ViewPager2 getMonthsPager() {
        return calendarViewPager;
    }

    public CalendarViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(CalendarViewModel viewModel);

    public abstract void e();

    public abstract boolean l();

    public abstract void n();

    public abstract boolean y(int localFieldId, int fieldId, Object object);

    protected void D() {
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        e();
    }

    @Override
    public boolean hasPendingBindings() {
        return l();
    }

    @Override
    public void invalidateAll() {
        n();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return y(localFieldId, fieldId, object);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
