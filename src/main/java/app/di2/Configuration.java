/*
 * Holds the settings used when the app component is built: auth token, HTTP interceptors, cache
 * config, SSL pinning flag, push environment and default environment. Equality, hashing and
 * printing cover all six fields. The constructor fills some of them from defaults according to a
 * bit mask before checking the required ones for null.
 */
package app.di2;

import app.cache.CacheConfig;
import app.environment2.SelectedEnvironmentDomain;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class Configuration {
  public final String authToken;
  public final List<Interceptor> interceptors;
  public final CacheConfig cacheConfig;
  public final boolean sslPinningChangeAllowed;
  public final String pushEnvironment;
  public final SelectedEnvironmentDomain defaultEnvironment;

  /**
   * Only bits 2, 4 and 8 are tested. A defaultArgument of 6 gives an empty interceptor list and a
   * CacheConfig of 10 minutes (600000 ms). Bit 8 forces the pinning flag to false whatever was
   * passed, and 0 keeps every argument.
   */
  public Configuration(String authToken, List interceptors, CacheConfig cacheConfig, boolean sslPinningChangeAllowed,
      String pushEnvironmentB, SelectedEnvironmentDomain defaultEnvironment, int defaultArgument) {
    // Bits in defaultArgument replace the matching argument with its default value.
    if ((defaultArgument & 2) != 0) {
      interceptors = EmptyList.INSTANCE;
    }
    if ((defaultArgument & 4) != 0) {
      final long cacheDurationMillis = TimeUnit.MINUTES.toMillis(10L);
      cacheConfig = new CacheConfig(cacheDurationMillis);
    }
    final boolean isSslPinningBypassAllowed = (defaultArgument & 8) != 0 ? false : sslPinningChangeAllowed;
    
    // These checks run after the defaults are applied, so a null interceptors or cacheConfig
    // passes when its bit is set. authToken and pushEnvironment may stay null.
    Intrinsics.checkNotNullParameter(interceptors, "interceptors");
    Intrinsics.checkNotNullParameter(cacheConfig, "cacheConfig");
    Intrinsics.checkNotNullParameter(defaultEnvironment, "defaultEnvironment");
    
    this.authToken = authToken;
    this.interceptors = interceptors;
    this.cacheConfig = cacheConfig;
    this.sslPinningChangeAllowed = isSslPinningBypassAllowed;
    this.pushEnvironment = pushEnvironmentB;
    this.defaultEnvironment = defaultEnvironment;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Configuration)) {
      return false;
    }
    Configuration configuration = (Configuration) o;
    if (!Intrinsics.areEqual(this.authToken, configuration.authToken)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.interceptors, configuration.interceptors)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.cacheConfig, configuration.cacheConfig)) {
      return false;
    }
    if (this.sslPinningChangeAllowed != configuration.sslPinningChangeAllowed) {
      return false;
    }
    if (!Intrinsics.areEqual(pushEnvironment, configuration.pushEnvironment)) {
      return false;
    }
    if (!Intrinsics.areEqual(defaultEnvironment, configuration.defaultEnvironment)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String token = this.authToken;
    int hashCode = 0;
    if (token != null) {
      hashCode = token.hashCode();
    }
    // A null authToken or pushEnvironment hashes to 0. The other fields are non-null thanks to the
    // constructor checks, so their hashCode calls cannot throw.
    int interceptorsHash = (hashCode * 31 + interceptors.hashCode()) * 31;
    int hashCode2 = cacheConfig.hashCode();
    boolean sslPinning = this.sslPinningChangeAllowed;
    if (sslPinning) {
      sslPinning = true;
    }
    return this.defaultEnvironment.hashCode() + ((((hashCode2 + interceptorsHash) * 31) + (sslPinning ? 1 : 0)) * 31 + Objects.hashCode(pushEnvironment)) * 31;
  }

  @Override
  public String toString() {
    // The printed labels differ from the field names, for example token and
    // appEnvironmentForPushNotifications.
    return "Configuration(token=" + this.authToken + ", interceptors=" + this.interceptors + ", cacheConfig=" + this.cacheConfig + ", isSSLPinningValueChangeAllowed=" + this.sslPinningChangeAllowed + ", appEnvironmentForPushNotifications=" + pushEnvironment + ", defaultEnvironment=" + defaultEnvironment + ")";
  }
}
