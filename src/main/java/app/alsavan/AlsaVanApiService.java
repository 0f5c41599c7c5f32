/*
 * Blocking contract for storing and reading the don't-ask-to-confirm acknowledgement flag.
 */
package app.alsavan;

public interface AlsaVanApiService {

    void setDontAskConfirmAcknowledge();

    boolean getDontAskConfirmAcknowledge();
}
