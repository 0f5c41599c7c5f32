/*
 * Supplies the device identifier as the Firebase Messaging registration token. getDeviceId takes a
 * new deferred from the injected source, starts the asynchronous token request and returns the
 * deferred at once. TokenTaskListener later completes the deferred with the token or with a
 * DeviceException.
 */
package app.push;

import com.google.firebase.messaging.FirebaseMessaging;

import app.device.DeviceRepositoryTemplate;

import com.google.android.gms.tasks.Task;

import task.Deferred;
import task.DeferredProvider;
import task.Launcher;

import app.token.SmsApi;

/* Provides the Firebase Messaging registration token. */
public final class FcmTokenProvider extends DeviceRepositoryTemplate {
    public final DeferredProvider<String> tokenSource;

    public FcmTokenProvider(
        DeferredProvider<String> tokenSource,
        Launcher worker,
        SmsApi store
    ) {
        super(worker, store);

        this.tokenSource = tokenSource;
    }

    @Override
    public Deferred<String> getDeviceId() {
        // A fresh deferred per call gives each caller its own result, and it is still pending when
        // it is returned.
        final Deferred<String> promise = tokenSource.getDeferred();
		FirebaseMessaging messaging = FirebaseMessaging.getInstance();
		Task task = messaging.getToken();
		task.addOnCompleteListener(new TokenTaskListener(this, promise));
        return promise;
    }
}
