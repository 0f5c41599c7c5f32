package app.provider;

import filter.FilterKey;
import app.filter.SelectedFilterRepository;

public final class FixedProvider implements SelectedFilterRepository.RepositoryProvider {
  public final SelectedFilterRepository delegate;

  public FixedProvider(SelectedFilterRepository delegate) {
    // Not checked for null, so a null delegate makes provide return null for every key.
    this.delegate = delegate;
  }

  // Always hands back the same repository, whatever key is asked for.
  @Override public final SelectedFilterRepository provide(FilterKey key) {
    return delegate;
  }
}
