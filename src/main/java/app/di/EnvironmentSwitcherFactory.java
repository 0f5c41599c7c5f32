/*
 * Builds an EnvironmentSwitcherInteractor on each getInteractor call from a named worker, a
 * switcher repository held directly rather than lazily, and one flag taken from the configuration.
 */
package app.di;

import app.environment2.EnvironmentSwitcher;
import app.environment2.EnvironmentSwitcherInteractor;
import app.environment2.EnvironmentSwitcherRepository;
import app.environment3.EnvironmentSwitcherInteractorProvider;
import app.di2.Configuration;
import kotlin.jvm.internal.Intrinsics;
import task.TaskFactory;

public final class EnvironmentSwitcherFactory implements EnvironmentSwitcherInteractorProvider {

  public final TaskFactory workerFactory;
  public final EnvironmentSwitcherRepository environmentSwitcherRepository;
  public final Configuration config;

  public EnvironmentSwitcherFactory(
      TaskFactory workerFactory,
      EnvironmentSwitcherRepository environmentSwitcherRepository,
      Configuration config
  ) {
    Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
    Intrinsics.checkNotNullParameter(environmentSwitcherRepository, "environmentSwitcherRepository");
    this.workerFactory = workerFactory;
    this.environmentSwitcherRepository = environmentSwitcherRepository;
    this.config = config;
  }

  /**
   * sslPinningChangeAllowed is read from config on every call, not copied in the constructor, so
   * each interactor gets the flag's value at the time it is built. config itself is not
   * null-checked and is first dereferenced here.
   */
  @Override
  public EnvironmentSwitcher getInteractor() {
    return new EnvironmentSwitcherInteractor(
        workerFactory.getNamed(EnvironmentSwitcherInteractor.class.getSimpleName()),
        environmentSwitcherRepository,
        config.sslPinningChangeAllowed
    );
  }

}
