package progress;

/**
 * Shows or hides the root screen's loading view.
 */
public interface ProgressController {
    void setLoading(boolean loading);
}
