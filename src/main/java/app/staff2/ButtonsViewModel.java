package app.staff2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y0;

public final class ButtonsViewModel
        extends ViewModel {

    public final y0 mutableState;
    public final y0 state;
    public final y0 errorMessage;
    public final y0 toastMessage;
    public final y0 navigationEvent;

    public ButtonsViewModel() {

        super();

        // state and mutableState are the same object, so writes through either are seen by both.
        y0 bl = new y0();
        this.mutableState = bl;
        this.state = bl;

        this.errorMessage = new y0();
        this.toastMessage = new y0();
        this.navigationEvent = new y0();

    }

}
