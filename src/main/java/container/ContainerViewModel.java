package container;

/**
 * A row with nothing to show but itself, such as a divider.
 */
public interface ContainerViewModel {
}
