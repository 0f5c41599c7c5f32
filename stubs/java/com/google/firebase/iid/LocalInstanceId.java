// Stand-in for the Firebase instance-id service (firebase-iid), whose token comes from Google's
// servers, which can't be had here. It gives firebase-messaging the device's push token.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.UUID;

/**
 * A push token made on the device ("local-" and a random id), kept in shared preferences until
 * deleted, so it stays the same across starts. FirebaseMessaging.getToken() answers it, as it
 * answers the instance-id service's token when that service is present.
 */
public final class LocalInstanceId implements FirebaseInstanceIdInternal {
    private final SharedPreferences preferences;

    public LocalInstanceId(Context context) {
        this.preferences = context.getSharedPreferences("com.google.firebase.iid.local", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized String getId() {
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("id", id).commit();
        }
        return id;
    }

    @Override
    public String getToken() {
        return "local-" + getId();
    }

    @Override
    public Task<String> getTokenTask() {
        return Tasks.forResult(getToken());
    }

    @Override
    public synchronized void deleteToken(String senderId, String scope) {
        preferences.edit().remove("id").commit();
    }

    @Override
    public void addNewTokenListener(NewTokenListener listener) {
        // The token changes only when deleted; nothing announces a new one.
    }
}
