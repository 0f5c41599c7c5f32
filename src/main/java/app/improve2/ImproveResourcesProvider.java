/*
 * Contract for an improve-resource source: two change registries to subscribe to, and a deferred
 * fetch of resources for one resource type.
 */
package app.improve2;

import task.Deferred;

import app.filter.SelectedFilter;

import kotlin.Unit;

import app.observer.ObserverRegistry;

import improve3.ResourceType;

public interface ImproveResourcesProvider {
  
  public abstract ObserverRegistry<Unit> getLessonProgressChangedObservable();
  
  public abstract ObserverRegistry<SelectedFilter> getFilterSelectionChangedObservable();
  
  public abstract Deferred<ImproveResourcesResult> fetchResources(ResourceType improveResourceType);
}
