package repository;

import com.jalvevel.data.settings.AccountSettingsResponse;

import storage.SettingsStorage;
import task.Deferred;

/**
 * The account settings endpoints run on a worker; saving is the update call.
 */
public interface AccountSettingsSource extends SettingsStorage {
    Deferred<AccountSettingsResponse> updateAccountSettings(AccountSettingsResponse settings);

    @Override
    default Deferred<AccountSettingsResponse> save(AccountSettingsResponse settings) {
        return updateAccountSettings(settings);
    }
}
