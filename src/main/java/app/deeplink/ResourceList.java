/*
 * Resets app state by going through a list of lazily created repositories in order, creating each
 * one first if needed, then calling resetState on it.
 */
package app.deeplink;

import data.Repository;

import kotlin.Lazy;

import java.util.Iterator;
import java.util.List;

public final class ResourceList implements AppStateReset {
    public final List<Lazy<Repository>> items;

    public ResourceList(List<? extends Lazy<? extends Repository>> list) {
        this.items = (List<Lazy<Repository>>) (List) list;
    }

    @Override
    public void reset() {
        Iterator<Lazy<Repository>> it = this.items.iterator();
        while (it.hasNext()) {
            it.next().getValue().resetState();
        }
    }
}
