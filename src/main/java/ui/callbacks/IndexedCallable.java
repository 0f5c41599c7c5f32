package ui.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Function that loads the item at a fixed index from an {@link ItemProvider}.
 */
public final class IndexedCallable implements Function0 {
    /**
     * The index is fixed at construction, so each callable always loads the same item.
     */
    public final ItemProvider provider;
    public final int index;

    public IndexedCallable(ItemProvider provider, int index) {
        this.provider = provider;
        this.index = index;
    }

    @Override
    final public Object invoke() {
        // Hands back whatever load returns for the stored index.
        return provider.load(index);
    }

    public interface ItemProvider {
        Unit load(int index);
    }
}
