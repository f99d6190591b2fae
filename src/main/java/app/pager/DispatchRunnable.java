/*
 * Packs one deferred int call into a Runnable. kind selects which target type and method run, and
 * argument is the int passed to that method. run copies the three fields and dispatches through a
 * switch: kinds 0 to 4 each cast target to a specific view or service, and every other kind treats
 * it as a StateController. The extra constructors fix kind to 0 for a PagerRecyclerView and to 5
 * for a StateController.
 */
package app.pager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.navigation.NavigationBarItemView;

import controllers.StateController;
import tasks.PositionHandler;

public final class DispatchRunnable implements Runnable {
    public int kind;
    public final Object target;
    public int argument;

    public DispatchRunnable(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // target must match kind, or the cast below throws ClassCastException. For example, kind 2
        // with a RecyclerView target fails.
        int kind = this.kind;
        int argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((RecyclerView) target).j0(argument);
                return;
            case 1:
                ((SystemForegroundService) target).G.cancel(argument);
                return;
            case 2:
                ((PositionHandler) target).handle(argument);
                return;
            case 3:
                ((MaterialCalendar) target).H0.j0(argument);
                return;
            case 4:
                NavigationBarItemView view = (NavigationBarItemView) target;
                int[] iArr = NavigationBarItemView.j0;
                view.g(argument);
                return;
            // Every kind above 4, and any negative kind, ends up here.
            default:
                ((StateController) target).target.update(argument, 4);
                return;
        }
    }

    public DispatchRunnable(int argument, PagerRecyclerView recyclerView) {
        this.kind = 0;
        this.argument = argument;
        this.target = recyclerView;
    }

    public DispatchRunnable(StateController controller) {
        this.kind = 5;
        this.target = controller;
        // argument is fixed at -1, so run calls update(-1, 4) on the controller's target.
        this.argument = -1;
    }

    // The second argument is not used.
    public DispatchRunnable(StateController controller, int ignored) {
        this(controller);
    }
}
