/*
 * Hands the login implementation it holds to each ViewModelLogin it creates.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ha.cloudphotostorage.cloudstorage.backup.authentication.InterfaceLogin
import com.ha.cloudphotostorage.cloudstorage.backup.viewmodels.ViewModelLogin

/**
 * Builds ViewModelLogin with the login implementation it is given.
 */
class FactoryLogin(private val interfaceLogin: InterfaceLogin) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so any request gets a ViewModelLogin; the unchecked cast fails
        // only where a caller uses the result as another type.
        return ViewModelLogin(interfaceLogin) as T
    }
}
