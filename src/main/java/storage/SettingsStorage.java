package storage;

import com.jalvevel.data.settings.AccountSettingsResponse;

import task.Deferred;

/**
 * The account's settings on the server: read them, or save them and get back what was stored.
 */
public interface SettingsStorage {
    Deferred<AccountSettingsResponse> get();

    Deferred<AccountSettingsResponse> save(AccountSettingsResponse settings);
}
