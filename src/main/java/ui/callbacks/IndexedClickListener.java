package ui.callbacks;

import android.view.View;

/**
 * Click listener that forwards clicks together with a fixed index to a {@link ClickHandler}.
 */
public final class IndexedClickListener implements View.OnClickListener {
    /**
     * One handler can serve many views and tell them apart by the fixed index.
     */
    public final ClickHandler handler;
    public final int index;

    public IndexedClickListener(ClickHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    final public void onClick(View view) {
        // The clicked view is passed along with the index.
        handler.onItemClick(index, view);
    }

    public interface ClickHandler {
        void onItemClick(int index, View view);
    }
}
