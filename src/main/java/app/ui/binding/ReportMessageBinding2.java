/*
 * Abstract holder for the five text views of a message actions menu (title, report, disabled
 * report, translate, details), filled in by MessageActionsBinding; the constructor only stores the
 * views and tracks no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReportMessageBinding2 extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    public final TextView titleText;
    public final TextView reportButton;
    public final TextView reportDisabledButton;
    public final TextView translateButton;
    public final TextView detailsText;

    static {
        DEFAULT_STATE = 0;
    }

    public ReportMessageBinding2(Object obj, View view, TextView titleText, TextView reportButton, TextView reportDisabledButton, TextView translateButton, TextView detailsText) {
        super(obj, view, 0);
        this.titleText = titleText;
        this.reportButton = reportButton;
        this.reportDisabledButton = reportDisabledButton;
        this.translateButton = translateButton;
        this.detailsText = detailsText;
    }
}
