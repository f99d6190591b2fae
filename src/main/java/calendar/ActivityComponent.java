package calendar;

import com.branelor.palmsc.R;

import java.util.HashMap;

/**
 * The calendar module's layout keys: each data-binding layout's root tag ("layout/name_0") to its
 * layout id, read by the module's DataBinderMapperImpl.getLayoutId.
 */
public abstract class ActivityComponent {
    public static final HashMap<String, Integer> layoutKeys = new HashMap<>(3);

    static {
        layoutKeys.put("layout/calendar_day_item_0", R.layout.calendar_day_item);
        layoutKeys.put("layout/calendar_month_item_0", R.layout.calendar_month_item);
        layoutKeys.put("layout/calendar_view_0", R.layout.calendar_view);
    }
}
