/*
 * Persists the selected backend and SSL pinning flag in a string cache under two keys and reads
 * them back, both as the EnvironmentSwitcherRepository domain model and as this package's data
 * model. Every operation is wrapped in a SuspendLambda and handed to the Launcher: reads go
 * through create and return a Deferred, while saving and resetting go through execute and return
 * nothing. When either key is missing, or its lookup throws TranslatedException, readers return
 * the injected fallback environment. Saving also resets the Analytics store after writing.
 */
package app.environment;

import app.analytics.Analytics;
import cache.PageCache;
import app.environment2.EnvironmentSwitcherRepository;
import app.environment2.SelectedEnvironmentDomain;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import task.Deferred;
import task.Launcher;
import task.TranslatedException;

public final class EnvironmentRepository implements EnvironmentSwitcherRepository, EnvironmentProvider {
    /**
     * After resetState clears the cache, reads resolve to this value until a new choice is saved.
     */
    public final SelectedEnvironmentDomain fallbackEnvironment;
    public final Launcher worker;
    /**
     * Keys are the two fixed JALVEVEL_ENVIRONMENT_CACHE_KEY_* strings; values are an Endpoint
     * constant name and "true" or "false".
     */
    public final PageCache<String, String> environmentCache;
    public final Analytics store;

    public EnvironmentRepository(Launcher worker, PageCache<String, String> environmentCache, Analytics store, SelectedEnvironmentDomain fallbackEnvironment) {
        this.worker = worker;
        this.environmentCache = environmentCache;
        this.store = store;
        this.fallbackEnvironment = fallbackEnvironment;
    }

    @Override // EnvironmentProvider
    public Deferred<SelectedEnvironmentData> getEnvironmentData() {
        // The lambda is built with no continuation and handed to the worker; the Deferred carries
        // either the cached choice or the mapped fallback.
        Deferred deferred = this.worker.create(new EnvironmentDataLambda(null));
        return deferred;
    }

    @Override // EnvironmentSwitcherRepository
    public void resetState() {
        // Hands the worker a lambda that clears the environment cache, so later reads find no
        // stored choice and use fallbackEnvironment.
        this.worker.execute(new ResetStateAction(this, null));
    }

    @Override // EnvironmentSwitcherRepository
    public Deferred<SelectedEnvironmentDomain> getSelectedEnvironment() {
        // Same cache lookup as getEnvironmentData, but yields SelectedEnvironmentDomain and
        // returns the fallback unmapped.
        Deferred deferred = this.worker.create(new EnvironmentLambda(null));
        return deferred;
    }

    @Override // EnvironmentSwitcherRepository
    public void saveSelectedEnvironment(SelectedEnvironmentDomain environment) {
        // Passes both the environment and this repository into the action, which maps the choice,
        // writes both keys and then resets the Analytics store.
        this.worker.execute(new SetEnvironmentAction(environment, this, null));
    }

    // Inner classes
    final class EnvironmentDataLambda extends SuspendLambda implements Function1<Object, Object> {
        EnvironmentDataLambda(Continuation<? super EnvironmentDataLambda> dispatchContext) {
            super(1, (Continuation)dispatchContext);
        }

        @Override // BaseContinuationImpl
        public final Object invokeSuspend(Object result) {
            String endpointName = null;
            String endpointEnv;
            String sslPinningEnabled = null;
            // Rethrows if the continuation resumed with a failure rather than a value.
            ResultKt.throwOnFailure(result);
            EnvironmentRepository environmentRepository = EnvironmentRepository.this;
            try {
                // the cache may throw this without declaring it
                if (false) {
                    throw (TranslatedException) null;
                }
                endpointName = environmentRepository.environmentCache.get("JALVEVEL_ENVIRONMENT_CACHE_KEY_ENDPOINT");
            } catch (TranslatedException exception) {}

            endpointEnv = endpointName;
            environmentRepository = EnvironmentRepository.this;

            try {
                if (false) {
                    throw (TranslatedException) null;
                }
                sslPinningEnabled = environmentRepository.environmentCache.get("JALVEVEL_ENVIRONMENT_CACHE_KEY_SSL");
            } catch (TranslatedException exception) {}

            if(endpointEnv != null && sslPinningEnabled != null) {
                return new SelectedEnvironmentData(Endpoint.valueOf(endpointEnv), Boolean.parseBoolean(sslPinningEnabled));
            } else {
                return EnvironmentMapper.toEnvironmentData(EnvironmentRepository.this.fallbackEnvironment);
            }
        }

        @Override // Function1
        public Object invoke(Object obj) {
            Continuation continuation = (Continuation)obj;
            // Builds a new lambda bound to the given continuation and runs its body at once with
            // Unit, returning the result directly.
            return new EnvironmentDataLambda(continuation).invokeSuspend(Unit.INSTANCE);
        }
    }

    final class EnvironmentLambda extends SuspendLambda implements Function1<Object, Object> {
        EnvironmentLambda(Continuation<? super EnvironmentLambda> dispatchContext) {
            super(1, (Continuation)dispatchContext);
        }

        @Override // BaseContinuationImpl
        public final Object invokeSuspend(Object result) {
            String endpointName = null;
            String endpointEnv;
            String sslPinningEnabled = null;
            ResultKt.throwOnFailure(result);
            EnvironmentRepository environmentRepository = EnvironmentRepository.this;
            try {
                // the cache may throw this without declaring it
                if (false) {
                    throw (TranslatedException) null;
                }
                endpointName = environmentRepository.environmentCache.get("JALVEVEL_ENVIRONMENT_CACHE_KEY_ENDPOINT");
            } catch (TranslatedException exception) {}

            endpointEnv = endpointName;
            environmentRepository = EnvironmentRepository.this;

            try {
                if (false) {
                    throw (TranslatedException) null;
                }
                sslPinningEnabled = environmentRepository.environmentCache.get("JALVEVEL_ENVIRONMENT_CACHE_KEY_SSL");
            } catch (TranslatedException exception) {}

            if(endpointEnv != null && sslPinningEnabled != null) {
                return new SelectedEnvironmentDomain(app.environment2.Endpoint.valueOf(endpointEnv), Boolean.parseBoolean(sslPinningEnabled));
            } else {
                // Returned as is, without the mapping the data variant applies.
                return EnvironmentRepository.this.fallbackEnvironment;
            }
        }

        @Override // Function1
        public Object invoke(Object obj) {
            Continuation continuation = (Continuation)obj;
            return new EnvironmentLambda(continuation).invokeSuspend(Unit.INSTANCE);
        }
    }

    final class ResetStateAction extends SuspendLambda implements Function1<Object, Object> {
        private final EnvironmentRepository repository;

        ResetStateAction(EnvironmentRepository repository, Continuation<? super ResetStateAction> dispatchContext) {
            super(1, (Continuation)dispatchContext);
            this.repository = repository;
        }

        @Override // BaseContinuationImpl
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            EnvironmentRepository environmentRepository = this.repository;
            environmentRepository.environmentCache.clear();
            return Unit.INSTANCE;
        }

        @Override // Function1
        public Object invoke(Object obj) {
            Continuation continuation = (Continuation)obj;
            ResetStateAction action = new ResetStateAction(this.repository, continuation);
            Unit unit = Unit.INSTANCE;

            ResultKt.throwOnFailure(unit);

            EnvironmentRepository environmentRepository = action.repository;
            environmentRepository.environmentCache.clear();
            return unit;
        }
    }

    final class SetEnvironmentAction extends SuspendLambda implements Function1<Object, Object> {
        private final SelectedEnvironmentDomain environment;
        private final EnvironmentRepository repository;

        SetEnvironmentAction(SelectedEnvironmentDomain environment, EnvironmentRepository repository, Continuation<? super SetEnvironmentAction> dispatchContext) {
            super(1, (Continuation)dispatchContext);
            this.environment = environment;
            this.repository = repository;
        }

        @Override // BaseContinuationImpl
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Maps first so the cache stores this package's constant names; for example, a domain
            // endpoint at ordinal 1 is written as "staging".
            SelectedEnvironmentData selectedEnvironment = EnvironmentMapper.toEnvironmentData(this.environment);
            EnvironmentRepository environmentRepository = this.repository;
            // name() and String.valueOf produce exactly the forms the readers parse back with
            // valueOf and parseBoolean.
            environmentRepository.environmentCache.put("JALVEVEL_ENVIRONMENT_CACHE_KEY_ENDPOINT", selectedEnvironment.endpoint.name());
            environmentRepository.environmentCache.put("JALVEVEL_ENVIRONMENT_CACHE_KEY_SSL", String.valueOf(selectedEnvironment.sslPinningEnabled));
            // Runs only after both keys are written, so an exception from either put skips the
            // reset.
            environmentRepository.store.reset();
            return Unit.INSTANCE;
        }

        @Override // Function1
        public Object invoke(Object obj) {
            Continuation continuation = (Continuation)obj;
            // A fresh instance is bound to the continuation; the result of invokeSuspend is
            // discarded and Unit is returned.
            SetEnvironmentAction action = new SetEnvironmentAction(this.environment, this.repository, continuation);
            Unit unit0 = Unit.INSTANCE;
            action.invokeSuspend(unit0);
            return unit0;
        }
    }
}
