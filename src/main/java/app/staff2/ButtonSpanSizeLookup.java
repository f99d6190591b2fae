/*
 * Tells a grid how many columns each button cell takes, reading the live item count from the given
 * layout manager.
 */
package app.staff2;

import androidx.recyclerview.widget.GridLayoutManager;

import com.branelor.media.staff.ui.details.ButtonsLayoutManager;

public final class ButtonSpanSizeLookup
        extends GridLayoutManager.SpanSizeLookup {

    public final ButtonsLayoutManager layoutManager;

    public ButtonSpanSizeLookup(ButtonsLayoutManager layoutManager) {

        super();

        this.layoutManager = layoutManager;

    }
    @Override
    public final int getSpanSize(int position) {

        // With an odd item count the first button spans both columns
        if (this.layoutManager.getItemCount() % 2 != 0 && position == 0) {

            // Example: five buttons give spans 2,1,1,1,1, so the rows hold one, two and two
            // buttons.
            return 2;

        }
        return 1;

    }

}
