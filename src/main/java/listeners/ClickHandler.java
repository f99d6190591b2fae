package listeners;

import app.listeners.BindingListener;

/**
 * A binding that takes the clicks of its views back by id: its click and refresh listeners call
 * onClick with their sourceId.
 */
public interface ClickHandler extends BindingListener {
    void onClick(int viewId);

    @Override
    default void onCallbackClick(int sourceId) {
        onClick(sourceId);
    }
}
