package bindings;

/**
 * Click callback of the generated bindings whose views call back into the binding itself (the
 * selection dialog's list and done bar); BindingClickListener kind 18 calls it with the view's id.
 */
public interface BindingProvider {
    void onClickCallback(int sourceId);
}
