package callback;

/**
 * Click callback of the generated bindings (kind 1 of BindingClickListener): the binding handles the
 * click on its view numbered sourceId.
 */
public interface BindableComponent {
    void onClick(int sourceId);
}
