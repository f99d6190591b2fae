package listener;

/**
 * Click callback of the dining day binding (kind 9 of BindingClickListener): the binding answers the
 * click of its view [sourceId].
 */
public interface ClickListener {
    void onClick(int sourceId);
}
