package listener;

/**
 * Click callback of a generated binding: the binding answers the click of its view [sourceId].
 */
public interface Listener {
    void onClick(int sourceId);
}
