package app.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.calendar.CalendarDay;
import app.calendar.CalendarViewModel;

import com.branelor.palmsc.R;

/**
 * Base binding of layout/calendar_day_item: one day cell, its day, the view model and the four
 * drawables (today's and the selected day's foregrounds, the event and no-event dots; the day
 * adapter sets them as todayForeground, selectedForeground, eventDot and noEventDot). e(), l(), n()
 * and y() are the binding's rebind, pending check, invalidate and field-change steps; D() asks for a
 * rebind and d(id) notifies a property change.
 */
public abstract class DayCellBindingBase extends ViewDataBinding {
    public final TextView dayText;
    protected CalendarDay mDay;
    protected CalendarViewModel mViewModel;
    protected Integer eventIndicator;
    protected Integer noEventIndicator;
    protected Integer primaryForeground;
    protected Integer secondaryForeground;

    public DayCellBindingBase(Object component, View root, TextView dayText) {
        // Three observable slots: currentDate, selectedLabel and days.
        super(component, root, 3);
        this.dayText = dayText;
    }

    public static DayCellBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.calendar_day_item, root, attachToRoot);
    }

    public CalendarDay getDay() {
        return mDay;
    }

    public abstract void setDay(CalendarDay day);

    /**
     * Protected, so the day adapter's own viewModel is the one it hands to setVm (a public getter
     * here would stand in for it inside the adapter's apply block, handing the cell a null model).
     */
    protected CalendarViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(CalendarViewModel viewModel);

    public CalendarViewModel getVm() {
        return mViewModel;
    }

    public void setVm(CalendarViewModel viewModel) {
        setViewModel(viewModel);
    }

    public abstract void setEventIndicator(Integer eventIndicator);

    public abstract void setNoEventIndicator(Integer noEventIndicator);

    public abstract void setPrimaryForeground(Integer primaryForeground);

    public abstract void setSecondaryForeground(Integer secondaryForeground);

    public Integer getTodayForeground() {
        return primaryForeground;
    }

    public void setTodayForeground(Integer foreground) {
        setPrimaryForeground(foreground);
    }

    public Integer getSelectedForeground() {
        return secondaryForeground;
    }

    public void setSelectedForeground(Integer foreground) {
        setSecondaryForeground(foreground);
    }

    public Integer getEventDot() {
        return eventIndicator;
    }

    public void setEventDot(Integer dot) {
        setEventIndicator(dot);
    }

    public Integer getNoEventDot() {
        return noEventIndicator;
    }

    public void setNoEventDot(Integer dot) {
        setNoEventIndicator(dot);
    }

    public abstract void e();

    public abstract boolean l();

    public abstract void n();

    public abstract boolean y(int localFieldId, int fieldId, Object object);

    protected void D() {
        requestRebind();
    }

    protected void d(int fieldId) {
        notifyPropertyChanged(fieldId);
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
