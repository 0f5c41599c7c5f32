/*
 * An ObservableField of view-model data that is also a LifecycleObserver, built with a Launcher
 * and holding a private ObserverKey.
 */
package com.jalvevel.manager.ui.shared

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import app.observer.ObserverKey
import task.Launcher

class ObservableFieldAdapter<ViewModelData, InteractorNotificationType>(private val callbackWorker: Launcher) :
    ObservableField<ViewModelData>(),
    LifecycleObserver {

    private val notificationHolder = ObserverKey()
}
