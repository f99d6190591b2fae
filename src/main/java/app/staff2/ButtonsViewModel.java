/*
 * A ViewModel exposing four LiveData holders for button screen state, error text, toast text and
 * navigation events; nothing here posts values.
 */
package app.staff2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ButtonsViewModel
        extends ViewModel {

    public final MutableLiveData mutableState;
    public final MutableLiveData state;
    public final MutableLiveData errorMessage;
    public final MutableLiveData toastMessage;
    public final MutableLiveData navigationEvent;

    public ButtonsViewModel() {

        super();

        MutableLiveData bl = new MutableLiveData();
        // mutableState and state are the same object, so a value set through either is seen by
        // observers of both.
        this.mutableState = bl;
        this.state = bl;

        this.errorMessage = new MutableLiveData();
        this.toastMessage = new MutableLiveData();
        this.navigationEvent = new MutableLiveData();

    }

}
