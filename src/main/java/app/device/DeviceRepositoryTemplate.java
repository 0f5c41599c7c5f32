/*
 * Runs device registration and a follow-up check as background tasks on the shared launcher, while
 * subclasses supply the device id through getDeviceId. registerDevice starts a RegisterIfPossible
 * task. That task uses the given id, or awaits getDeviceId when the id is null, and then passes
 * the id to deviceStore.sendSms. observeRegistration returns a deferred UnregisterIfPossible task,
 * which awaits getDeviceId and then awaits deviceStore.verifySms for that id. Both tasks finish
 * with Unit and quietly drop the translated errors they catch.
 */
package app.device;

import kotlin.coroutines.Continuation;

import app.token.SmsApi;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import device.DeviceRepository;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import kotlin.Unit;

import task.Deferred;
import task.Launcher;
import task.TranslatedException;

public abstract class DeviceRepositoryTemplate implements DeviceRepository {
    public final Launcher scope;
    public final SmsApi deviceStore;

    public DeviceRepositoryTemplate(
            Launcher scope,
            SmsApi deviceStore
    ) {
        this.scope = scope;
        this.deviceStore = deviceStore;
    }

    @Override
    public void registerDevice(String deviceId) {
        // The caller gets no handle to the task; passing null makes the task fetch the id through
        // getDeviceId.
        scope.execute(new RegisterIfPossible(deviceId, this, null));
    }

    @Override
    public Deferred<Unit> observeRegistration() {
        // The inner task reads this instance's getDeviceId and deviceStore, so each call starts a
        // fresh check bound to this repository.
        return scope.create(new UnregisterIfPossible(null));
    }

    /**
     * A DeviceException from here makes either task skip its deviceStore call rather than fail.
     */
    public abstract Deferred<String> getDeviceId() throws DeviceException;

    @DebugMetadata(
            c = "com.jalvevel.data.device.DeviceRepositoryTemplate$registerIfPossible$1",
            f = "DeviceRepositoryTemplate.kt",
            l = {},
            m = "invokeSuspend"
    )
    public static final class RegisterIfPossible extends SuspendLambda implements Function1<Object, Object> {
        public final String deviceId;
        public final DeviceRepositoryTemplate owner;

        public RegisterIfPossible(String deviceId, DeviceRepositoryTemplate owner, Continuation<? super RegisterIfPossible> $completion) {
            super(1, (Continuation) $completion);
            this.deviceId = deviceId;
            this.owner = owner;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            try {
                // Rethrows the failure the task was resumed with, before any work starts.
                ResultKt.throwOnFailure($result);

                //  deviceId from this[owner], unless param deviceId has a value
                String prevId = deviceId;
                String newId;
                try {
                    if (prevId == null) {
                        // Waits on the subclass's deferred id with the await's default arguments;
                        // a DeviceException here skips sendSms.
                        newId = (String) Deferred.DefaultImpls.awaitWithDefaults(owner.getDeviceId(), null, 1, null);
                    } else {
                        newId = prevId;
                    }

                    // Nothing returned by sendSms is awaited; only a DeviceException thrown by the
                    // call itself is caught.
                    owner.deviceStore.sendSms(newId);
                } catch (DeviceException ignored) {
                    // ignored
                }

                return Unit.INSTANCE;
            } catch (Throwable t) {
                // Any other throwable, such as a TranslatedException that is not a
                // DeviceException, is rethrown as is; sneakyThrow never returns, and the throw
                // keyword only satisfies the compiler.
                throw sneakyThrow(t);
            }
        }

        @Override
        public final Object invoke(Object value) {
            // Builds a fresh task bound to the given continuation, runs it at once with Unit as
            // the resume value, and returns Unit whatever invokeSuspend yields.
            RegisterIfPossible task = new RegisterIfPossible(deviceId, owner, (Continuation) value);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @DebugMetadata(
            c = "com.jalvevel.data.device.DeviceRepositoryTemplate$unregisterIfPossible$1",
            f = "DeviceRepositoryTemplate.kt",
            l = {},
            m = "invokeSuspend"
    )
    final class UnregisterIfPossible extends SuspendLambda implements Function1<Object, Object> {
        public UnregisterIfPossible(Continuation<? super UnregisterIfPossible> $completion) {
            super(1, (Continuation) $completion);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            ResultKt.throwOnFailure($result);

            try {
                // Both awaits share one catch, so a failed id lookup also skips verifySms; this
                // catch covers every TranslatedException, which is wider than the one in
                // RegisterIfPossible.
                String deviceId = (String) Deferred.DefaultImpls.awaitWithDefaults(getDeviceId(), null, 1, null);
                Deferred.DefaultImpls.awaitWithDefaults(deviceStore.verifySms(deviceId), null, 1, null);
            } catch (TranslatedException ignored) {
                // ignored
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object value) {
            UnregisterIfPossible task = new UnregisterIfPossible((Continuation) value);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }
    }
}
