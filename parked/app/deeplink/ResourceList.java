package app.deeplink;

import data.Repository;

import lang.Provider;

import java.util.Iterator;
import java.util.List;

public final class ResourceList implements AppStateReset {
    public final List<Provider<Repository>> items;

    public ResourceList(List<? extends Provider<? extends Repository>> list) {
        // Casts the caller's list itself, unchecked; nothing is copied, so later changes to that
        // list are seen here.
        this.items = (List<Provider<Repository>>) (List) list;
    }

    @Override
    public void clear() {
        Iterator<Provider<Repository>> it = this.items.iterator();
        while (it.hasNext()) {
            it.next().getValue().clear();
        }
    }
}
