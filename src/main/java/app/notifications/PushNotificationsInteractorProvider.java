/*
 * Supplies the push notifications interactor, which PushSettingsPresenter reads once at
 * construction.
 */
package app.notifications;

import notifications.PushNotificationsInteractorApi;

public interface PushNotificationsInteractorProvider {

    PushNotificationsInteractorApi getInteractor();
}
