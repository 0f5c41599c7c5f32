package ui.linkconfirm;

/**
 * What a view model holds to let go of when it is cleared; the root view model holds nothing yet.
 */
public final class DisposableBag {
}
