/*
 * Exposes an enabled flag that is read asynchronously and set directly, plus a state reset.
 */
package improve3;

import data.Repository;
import task.Deferred;

public interface ImproveSettings extends Repository {
  Deferred<Boolean> isEnabled();

  void setEnabled(boolean enabled);

  void resetState();
}
