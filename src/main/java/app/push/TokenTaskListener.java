/*
 * Bridges the Play services token task into a deferred. When the task completes, the deferred is
 * failed with a DeviceException if the task failed or produced a null token, and is otherwise set
 * to the token string.
 */
package app.push;

import app.device.DeviceException;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import task.Deferred;

/* Completes the token promise once the Firebase Messaging token task has finished. */
public final class TokenTaskListener implements OnCompleteListener {
    public final /* synthetic */ FcmTokenProvider owner;
    public final /* synthetic */ Deferred promise;

    @Override
    public final void onComplete(Task taskit) {
        Deferred deferred = promise;
        try {
            // getResult throws RuntimeExecutionException when the task failed, and the catch below
            // turns that into the same DeviceException as a null token.
            Object token = taskit.getResult();
            String tokenAcutal = (String) token;
            if (tokenAcutal == null) {
                deferred.fail(new DeviceException());
            } else {
                deferred.set(tokenAcutal);
            }
        } catch (RuntimeExecutionException e) {
            deferred.fail(new DeviceException());
        }
    }

    public TokenTaskListener(FcmTokenProvider owner, Deferred promise) {
        this.owner = owner;
        this.promise = promise;
    }
}
