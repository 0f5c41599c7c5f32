package toggle;

import androidx.lifecycle.MutableLiveData;

/**
 * Two buttons choosing between two options: the first sets selection to false, the second to true.
 */
public class ToggleActionsViewModel {
    public final MutableLiveData<Boolean> selection = new MutableLiveData<>();
}
