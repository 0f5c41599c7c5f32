/*
 * Collects the results of several promises into fixed slots by index and reports when no index is
 * pending. Slots and the pending map are updated together under this object's monitor, so
 * callbacks on different threads can store at the same time.
 */
package app.zaltenix;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import task.Outcome;

public final class ResultAggregator implements Outcome {
  public final Object[] slots;
  public final Map<Integer, Object> pendingIndices;

  public final boolean storeResult(int i, Object obj) {
    synchronized (this) {
      // Storing the same index twice overwrites its slot, leaving the map unchanged the second
      // time; an index out of range throws at the array write.
      pendingIndices.remove(i);
      slots[i] = obj;
      // For example, with three promises the third distinct index stored empties the map and
      // returns true.
      return pendingIndices.isEmpty();
    }
  }

  @Override
  public <X> X get(int index) {
    synchronized (this) {
      return (X) slots[index];
    }
  }

  public ResultAggregator(int resultCount) {
    this.slots = new Object[resultCount];
    ArrayList list = new ArrayList<>(resultCount);
    for (int i = 0; i < resultCount; i++) {
      list.add(Integer.valueOf(i));
    }
    int capacity;
    // Capacity comes from mapCapacity of the list size, but is at least 16.
    Map map = new LinkedHashMap<>((capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10))) < 16 ? 16 : capacity);
    Iterator iterator = list.iterator();
    // One placeholder entry for every index still waiting for its result
    while (iterator.hasNext()) {
      Object next;
      Object key = next = iterator.next();
      ((Number) next).intValue();
      map.put(key, new Object());
    }
    this.pendingIndices = MapsKt.toMutableMap(map);
  }
}
