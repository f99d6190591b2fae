package listeners;

/**
 * A list screen's binding whose pull to refresh (a RefreshCallback) comes back as a click.
 */
public interface ListBindingOwner extends ClickHandler {
}
