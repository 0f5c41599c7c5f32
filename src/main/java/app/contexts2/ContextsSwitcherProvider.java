/*
 * Supplies the ContextSwitcher that ContextsSwitcherInteractor reads once when constructed.
 */
package app.contexts2;

import app.contexts.ContextSwitcher;

public interface ContextsSwitcherProvider {
  ContextSwitcher getSwitcher();
}
