/*
 * Holds three MutableLiveData objects for a filter dialog, each reachable under more than one
 * field name that refers to the same object. A value posted through one name is seen by observers
 * of the others.
 */
package app.ui.dialogs;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class FilterViewModel extends ViewModel {

    public final MutableLiveData firstMutable = new MutableLiveData();
    public final MutableLiveData first = firstMutable;
    public final MutableLiveData secondMutable = new MutableLiveData();
    public final MutableLiveData second = secondMutable;
    public final MutableLiveData thirdMutable = new MutableLiveData();
    public final MutableLiveData third = thirdMutable;
    /** The clear button's taps, which the dialog observes as third. */
    public final MutableLiveData clickEvent = thirdMutable;
}
