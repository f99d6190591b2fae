package app.ui.dialogs;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y0;

/**
 * Each LiveData is exposed twice under two names; both fields refer to the same instance, so a
 * write through one is seen through the other.
 */
public final class FilterViewModel extends ViewModel {

    public final y0 firstMutable = new y0();
    public final y0 first = firstMutable;
    public final y0 secondMutable = new y0();
    public final y0 second = secondMutable;
    public final y0 thirdMutable = new y0();
    public final y0 third = thirdMutable;
}
