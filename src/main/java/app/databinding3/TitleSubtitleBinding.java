/*
 * Abstract binding for a title and subtitle pair. The text field feeds the title and the item
 * field feeds the subtitle. setText is the hook through which the subclass records new title text
 * and schedules a rebind.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.models.SubtitleItem;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    public final TextView titleView;
    public final TextView subtitleView;
    public SubtitleItem item;
    public String text;

    public TitleSubtitleBinding(Object obj, View view, TextView titleView, TextView subtitleView) {
        super(obj, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setText(String text);
}
