/*
 * Answers feature-rights questions by wrapping each check in a suspend block and handing it to the
 * launcher, which returns a Deferred for the caller. The session check awaits the session source
 * and tests the session's rights. The context check awaits the selected context and tests its
 * domain's rights. Both leave the decision to Feature.hasRights, so the flag and the rule apply
 * the same way to either source. Failures from the awaited tasks pass through await as unchecked
 * throws.
 */
package rights;

import app.contexts.ContextDomain;
import app.contexts.ContextResponse;
import app.contexts.SelectedContextRepository;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import session.Session;
import session.SessionSource;
import task.Deferred;
import task.TranslatedException;
import task.Launcher;
import kotlin.jvm.internal.Intrinsics;

public final class AccessRightsEntity implements AccessRights {

    public final SelectedContextRepository selectedContextRepository;
    public final SessionSource sessionRepository;
    public final Launcher launcher;

    /**
     * Each dependency is checked before it is stored, so a null argument fails at construction
     * rather than inside a later check.
     */
    public AccessRightsEntity(SelectedContextRepository selectedContextRepository, SessionSource sessionRepository, Launcher worker) {
        Intrinsics.checkNotNullParameter(selectedContextRepository, "selectedContextRepository");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        Intrinsics.checkNotNullParameter(worker, "worker");
        this.selectedContextRepository = selectedContextRepository;
        this.sessionRepository = sessionRepository;
        this.launcher = worker;
    }

    @Override
    public Deferred<Boolean> hasSessionRights(final Feature feature) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        // The local class captures feature and the outer repositories, so each call builds a check
        // bound to its own feature.
        final class SessionRightsCheck extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

            SessionRightsCheck(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                // This rethrows at once if the block was resumed with a failure instead of a
                // value.
                ResultKt.throwOnFailure($result);
                // waits for the session using the default await arguments
                Session session = (Session) await(sessionRepository.getSession());
                // Only the session's rights are tested, so the same feature can pass here and fail
                // in hasContextRights.
                return Boolean.valueOf(feature.hasRights(session.rights));
            }

            @Override
            public Object invoke(Object p2) {
                // Each invocation builds a fresh block for the given continuation and starts it
                // with Unit as the initial result.
                return new SessionRightsCheck((Continuation) p2).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The block is created with no completion, and the Deferred from launcher.create is
        // returned as is.
        return launcher.create(new SessionRightsCheck(null));
    }

    @Override
    public Deferred<Boolean> hasContextRights(final Feature feature) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        final class ContextRightsCheck extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

            ContextRightsCheck(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                ResultKt.throwOnFailure($result);
                // The rights come from the selected context's domain, not from the session.
                ContextDomain contextDomain = ((ContextResponse) await(selectedContextRepository.getSelectedContext())).contextDomain;
                return Boolean.valueOf(feature.hasRights(contextDomain.rights));
            }

            @Override
            public Object invoke(Object p2) {
                return new ContextRightsCheck((Continuation) p2).invokeSuspend(Unit.INSTANCE);
            }
        }
        return launcher.create(new ContextRightsCheck(null));
    }

    // Waits for the task the way the Kotlin original did, passing its failure on undeclared.
    static Object await(Deferred<?> deferred) {
        try {
            return Deferred.DefaultImpls.awaitWithDefaults(deferred, null, 1, null);
        } catch (TranslatedException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original exception is thrown unchanged, with its
     * own type and stack.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
