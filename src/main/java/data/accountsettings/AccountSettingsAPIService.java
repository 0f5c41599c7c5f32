/*
 * Declares blocking operations that read the account settings and send updated ones, each
 * returning a settings response.
 */
package data.accountsettings;

import com.jalvevel.data.settings.AccountSettingsResponse;

public interface AccountSettingsAPIService {

    AccountSettingsResponse get();

    AccountSettingsResponse updateAccountSettings(AccountSettingsResponse accountSettingsResponse);
}
