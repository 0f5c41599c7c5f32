package app.template;

import app.dialog.NavigationProvider;
import app.dialog.StateHolder;

/**
 * Navigation provider with no view state; getNavigation always returns null.
 */
public final class NullTemplateProvider implements NavigationProvider {
  @Override
  public StateHolder getNavigation() {
    return null;
  }
}
