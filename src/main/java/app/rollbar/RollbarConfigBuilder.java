/*
 * Collects Rollbar notifier settings in mutable public fields and freezes them into a Config. A
 * builder starts either from an access token, with reporting enabled and default levels, or from
 * an existing Config whose parts it copies; callers then set fields directly or through
 * withClientProvider. build fills language, endpoint, notifier, sender and timestamp where they
 * are still null, then snapshots the fields into ImmutableConfig. ImmutableConfig answers Config's
 * accessors, several of them under names that differ from its fields.
 */
package app.rollbar;

import com.rollbar.notifier.sender.json.JsonSerializer;
import com.rollbar.notifier.provider.notifier.NotifierProvider;
import com.rollbar.notifier.fingerprint.FingerprintGenerator;
import com.rollbar.notifier.transformer.Transformer;
import com.rollbar.notifier.config.Config;
import com.rollbar.notifier.uuid.UuidGenerator;
import com.rollbar.notifier.filter.Filter;

import com.rollbar.notifier.provider.timestamp.TimestampProvider;

import com.rollbar.api.payload.data.Client;
import com.rollbar.api.payload.data.Level;
import com.rollbar.api.payload.data.Notifier;
import com.rollbar.api.payload.data.Person;
import com.rollbar.api.payload.data.Request;
import com.rollbar.api.payload.data.Server;
import com.rollbar.notifier.provider.Provider;
import com.rollbar.notifier.sender.BufferedSender;
import com.rollbar.notifier.sender.Sender;
import com.rollbar.notifier.sender.SyncSender;

import java.net.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RollbarConfigBuilder {
   /**
    * Used by build only when it must create the default sender; a caller-supplied sender is used
    * as given.
    */
   public String accessToken;
   public String codeVersion;
   public String environment;
   public String serverHost;
   public String language;
   public String framework;
   public Provider<String> fingerprintProvider;
   public Provider<Request> requestProvider;
   public Provider<Person> personProvider;
   public Provider<Server> serverProvider;
   public Provider<Client> clientProvider;
   public Provider<Map<String, Object>> customDataProvider;
   public Provider<Notifier> notifierProvider;
   public Provider<Long> timestampProvider;
   public Transformer transform;
   public Filter truncation;
   public JsonSerializer encoder;
   /**
    * Holds the FingerprintGenerator that ImmutableConfig returns from fingerPrintGenerator() and
    * that of() reads back.
    */
   public FingerprintGenerator scheduler;
   public Sender sender;
   public String endpoint;
   public boolean enabled;
   /**
    * Returned as handleUncaughtErrors() and filled from it when another Config is copied.
    */
   public boolean captureSource;
   public Proxy proxy;
   /**
    * Returned as appPackages(); when left null, ImmutableConfig substitutes an empty list.
    */
   public List<String> scrubFields;
   /**
    * These three back defaultMessageLevel, defaultErrorLevel and defaultThrowableLevel in that
    * order; the token constructor starts them at WARNING, CRITICAL and ERROR.
    */
   public Level warningLevel;
   public Level criticalLevel;
   public Level errorLevel;

   /**
    * Everything else starts null; parts that build does not default, such as environment,
    * codeVersion and the data providers, reach the Config as null unless set.
    */
   public RollbarConfigBuilder(String accessToken) {
      this.accessToken = accessToken;
      this.enabled = true;
      this.captureSource = true;
      this.warningLevel = Level.WARNING;
      this.criticalLevel = Level.CRITICAL;
      this.errorLevel = Level.ERROR;
   }

   /**
    * Because every part is copied from the source, build later fills defaults only where the
    * source itself returned null; an ImmutableConfig source is read directly without an extra
    * copy.
    */
   public RollbarConfigBuilder(Config baseConfig) {
      // Any other Config implementation (rollbar-android's) is copied into an ImmutableConfig.
      RollbarConfigBuilder.ImmutableConfig config = RollbarConfigBuilder.ImmutableConfig.of(baseConfig);
      this.accessToken = config.accessToken;
      this.codeVersion = config.codeVersion;
      this.environment = config.environment;
      this.serverHost = config.serverHost;
      this.language = config.language;
      this.framework = config.framework;
      this.fingerprintProvider = config.fingerprintProvider;
      this.requestProvider = config.requestProvider;
      this.personProvider = config.personProvider;
      this.serverProvider = config.serverProvider;
      this.clientProvider = config.clientProvider;
      this.customDataProvider = config.customDataProvider;
      this.notifierProvider = config.notifierProvider;
      this.timestampProvider = config.timestampProvider;
      this.transform = config.transform;
      this.truncation = config.truncation;
      this.encoder = config.encoder;
      this.scheduler = config.scheduler;
      this.sender = config.sender;
      this.enabled = config.enabled;
      this.captureSource = config.captureSource;
      this.endpoint = config.endpoint;
      this.proxy = config.proxy;
      this.scrubFields = config.scrubFields;
      this.warningLevel = config.warningLevel;
      this.criticalLevel = config.criticalLevel;
      this.errorLevel = config.errorLevel;
   }

   /** Reports carry this client's data (rollbar-android's ClientProvider). */
   public RollbarConfigBuilder withClientProvider(Provider<Client> clientProvider) {
      // Returns this so the call can be chained before build.
      this.clientProvider = clientProvider;
      return this;
   }

   /**
    * Mutates this builder as it goes: defaults it creates stay in the fields, so a second build
    * shares the same sender, notifier and timestamp providers instead of creating new ones.
    */
   public Config build() {
      if(this.language == null) {
         this.language = "java";
      }

      // The endpoint default must be settled before the sender check, because the default sender
      // is built from this.endpoint; otherwise null would reach SyncSender.Builder.
      if(this.endpoint == null) {
         this.endpoint = "https://api.rollbar.com/api/1/item/";
      }

      // Created only when none was given, including when a copied Config returned null for its
      // notifier.
      if(this.notifierProvider == null) {
         this.notifierProvider = new NotifierProvider();
      }

      // A caller's sender wins outright; accessToken, endpoint and proxy then only pass through to
      // the Config and are not used to build a sender here.
      if(this.sender == null) {
         SyncSender.Builder syncBuilder = (new SyncSender.Builder(this.endpoint)).accessToken(this.accessToken).proxy(this.proxy);
         // The synchronous sender is wrapped in a BufferedSender that keeps its builder's default
         // settings.
         this.sender = (new BufferedSender.Builder()).sender(syncBuilder.build()).build();
      }

      if(this.timestampProvider == null) {
         this.timestampProvider = new TimestampProvider();
      }

      // Field references are copied, so later changes to this builder don't affect the built
      // config, but objects it refers to, such as the scrubFields list, are shared with it.
      return new RollbarConfigBuilder.ImmutableConfig(this);
   }

   /**
    * One snapshot of builder values; each Config accessor below returns one of these fields
    * directly.
    */
   public static class ImmutableConfig implements Config {
      public final String accessToken;
      public final String codeVersion;
      public final String environment;
      public final String serverHost;
      public final String language;
      public final String framework;
      public final Provider<String> fingerprintProvider;
      public final Provider<Request> requestProvider;
      public final Provider<Person> personProvider;
      public final Provider<Server> serverProvider;
      public final Provider<Client> clientProvider;
      public final Provider<Map<String, Object>> customDataProvider;
      public final Provider<Notifier> notifierProvider;
      public final Provider<Long> timestampProvider;
      public final Transformer transform;
      public final Filter truncation;
      public final JsonSerializer encoder;
      public final FingerprintGenerator scheduler;
      public final Sender sender;
      public final boolean enabled;
      public final boolean captureSource;
      public final String endpoint;
      public final Proxy proxy;
      public final List<String> scrubFields;
      public Level warningLevel;
      public Level criticalLevel;
      public Level errorLevel;

      /**
       * Takes the builder's values as they stand and adds no defaults except the empty scrub list;
       * calling it directly skips build's defaults.
       */
      public ImmutableConfig(RollbarConfigBuilder builder) {
         this.accessToken = builder.accessToken;
         this.endpoint = builder.endpoint;
         this.environment = builder.environment;
         this.codeVersion = builder.codeVersion;
         this.serverHost = builder.serverHost;
         this.language = builder.language;
         this.framework = builder.framework;
         this.fingerprintProvider = builder.fingerprintProvider;
         this.requestProvider = builder.requestProvider;
         this.personProvider = builder.personProvider;
         this.serverProvider = builder.serverProvider;
         this.clientProvider = builder.clientProvider;
         this.customDataProvider = builder.customDataProvider;
         this.notifierProvider = builder.notifierProvider;
         this.timestampProvider = builder.timestampProvider;
         this.transform = builder.transform;
         this.truncation = builder.truncation;
         this.encoder = builder.encoder;
         this.scheduler = builder.scheduler;
         this.sender = builder.sender;
         this.proxy = builder.proxy;
         // Keeps appPackages() non-null: a builder with no list yields the shared empty list.
         if(builder.scrubFields == null) {
            this.scrubFields = Collections.emptyList();
         } else {
            this.scrubFields = builder.scrubFields;
         }

         this.enabled = builder.enabled;
         this.captureSource = builder.captureSource;
         this.warningLevel = builder.warningLevel;
         this.criticalLevel = builder.criticalLevel;
         this.errorLevel = builder.errorLevel;
      }

      /** The config as an ImmutableConfig: itself, or a copy of another implementation's parts. */
      public static ImmutableConfig of(Config config) {
         // Returning the same instance avoids a copy and keeps identity for a config that is
         // already frozen.
         if (config instanceof ImmutableConfig) {
            return (ImmutableConfig) config;
         }
         // The flag and level defaults from the token constructor are all overwritten below, so
         // the copy reflects the source, including any null levels.
         RollbarConfigBuilder builder = new RollbarConfigBuilder(config.accessToken());
         builder.codeVersion = config.codeVersion();
         builder.environment = config.environment();
         // Each Config accessor feeds the field that its counterpart in this class reads, such as
         // platform() into serverHost and context() into fingerprintProvider, so a round trip
         // keeps every value in place.
         builder.serverHost = config.platform();
         builder.language = config.language();
         builder.framework = config.framework();
         builder.fingerprintProvider = config.context();
         builder.requestProvider = config.request();
         builder.personProvider = config.person();
         builder.serverProvider = config.server();
         builder.clientProvider = config.client();
         builder.customDataProvider = config.custom();
         builder.notifierProvider = config.notifier();
         builder.timestampProvider = config.timestamp();
         builder.transform = config.transformer();
         builder.truncation = config.filter();
         builder.scheduler = config.fingerPrintGenerator();
         builder.sender = config.sender();
         builder.endpoint = config.endpoint();
         builder.enabled = config.isEnabled();
         builder.captureSource = config.handleUncaughtErrors();
         builder.proxy = config.proxy();
         builder.scrubFields = config.appPackages();
         builder.warningLevel = config.defaultMessageLevel();
         builder.criticalLevel = config.defaultErrorLevel();
         builder.errorLevel = config.defaultThrowableLevel();
         return new ImmutableConfig(builder);
      }

      // The parts as rollbar-java's Config names them.
      @Override public String accessToken() { return accessToken; }
      @Override public String codeVersion() { return codeVersion; }
      @Override public String environment() { return environment; }
      @Override public String platform() { return serverHost; }
      @Override public String language() { return language; }
      @Override public String framework() { return framework; }
      @Override public Provider<String> context() { return fingerprintProvider; }
      @Override public Provider<Request> request() { return requestProvider; }
      @Override public Provider<Person> person() { return personProvider; }
      @Override public Provider<Server> server() { return serverProvider; }
      @Override public Provider<Client> client() { return clientProvider; }
      @Override public Provider<Map<String, Object>> custom() { return customDataProvider; }
      @Override public Provider<Notifier> notifier() { return notifierProvider; }
      @Override public Provider<Long> timestamp() { return timestampProvider; }
      @Override public Transformer transformer() { return transform; }
      @Override public Filter filter() { return truncation; }
      @Override public FingerprintGenerator fingerPrintGenerator() { return scheduler; }
      @Override public Sender sender() { return sender; }
      @Override public String endpoint() { return endpoint; }
      @Override public boolean isEnabled() { return enabled; }
      @Override public boolean handleUncaughtErrors() { return captureSource; }
      @Override public Proxy proxy() { return proxy; }
      @Override public List<String> appPackages() { return scrubFields; }
      @Override public Level defaultMessageLevel() { return warningLevel; }
      @Override public Level defaultErrorLevel() { return criticalLevel; }
      @Override public Level defaultThrowableLevel() { return errorLevel; }
      /**
       * No UUID generator is configured; every instance returns null here.
       */
      @Override public UuidGenerator uuidGenerator() { return null; }
   }
}
