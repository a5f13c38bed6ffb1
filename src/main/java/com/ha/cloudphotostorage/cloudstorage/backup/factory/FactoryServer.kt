/*
 * Creates a ViewModelServer with no arguments for each request.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ha.cloudphotostorage.cloudstorage.backup.viewmodels.ViewModelServer

/**
 * Builds ViewModelServer for the cloud files screen.
 */
class FactoryServer : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so asking for another class fails only later, with
        // ClassCastException.
        return ViewModelServer() as T
    }
}
