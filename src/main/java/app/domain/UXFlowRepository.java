package app.domain;

import kotlin.Unit;
import task.Deferred;

/**
 * The account's UX flow flags on the server (/v1/uxflows/account/...): whether the manager asked
 * not to confirm acknowledgements again.
 */
public interface UXFlowRepository {
    Deferred<Unit> setDontAskConfirmAcknowledge();

    Deferred<Boolean> getDontAskConfirmAcknowledge();
}
