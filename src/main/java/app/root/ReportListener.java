/*
 * Declares how to send a report under an observer key with a string-and-map callback returning
 * Boolean, and how to cancel it by that key.
 */
package app.root;

import app.observer.ObserverKey;
import java.util.Map;
import kotlin.jvm.functions.Function2;

public interface ReportListener {

	void sendReport(ObserverKey key, Function2<? super String, ? super Map<String, String>, Boolean> callback);

	void cancelReport(ObserverKey key);

}
