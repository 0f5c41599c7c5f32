package observable;

/**
 * An observable view state a binding watches (the template screen's error state, which it never
 * holds).
 */
public interface ObservableState extends androidx.databinding.Observable {
}
