package com.jalvevel.manager.ui.shared

import androidx.databinding.ObservableField
import androidx.lifecycle.k_2
import app.observer.ObserverKey
import task.Launcher

/**
 * Data-binding ObservableField holding ViewModelData, tied to callbackWorker.
 */
class ObservableFieldAdapter<ViewModelData, InteractorNotificationType>(private val callbackWorker: Launcher) :
    ObservableField<ViewModelData>(),
    k_2 {

    private val notificationHolder = ObserverKey()
}
