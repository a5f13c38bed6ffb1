/*
 * Holds the list of DataModelSend items chosen for sending. addFiles replaces the whole list in
 * one step, and observers read it through files.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelSend

class ViewModelSelection : ViewModel() {

    val mutableList: MutableLiveData<List<DataModelSend>> =
        MutableLiveData<List<DataModelSend>>()

    fun addFiles(files: List<DataModelSend>){
        // Main thread only.
        mutableList.setValue(files)
    }

    val files: LiveData<List<DataModelSend>>
        get() = mutableList
}
