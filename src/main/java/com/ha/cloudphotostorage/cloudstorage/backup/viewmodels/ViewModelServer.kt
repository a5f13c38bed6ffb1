/*
 * Keeps a growing list of DataModelServer entries and republishes it through mutableList after
 * every add or remove.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelServer

import java.util.ArrayList

class ViewModelServer() : ViewModel() {

    var mutableList : MutableLiveData<ArrayList<DataModelServer>> = MutableLiveData<ArrayList<DataModelServer>>()

    var dataModelServerList : ArrayList<DataModelServer> = ArrayList()

    fun add(dataModelServer: DataModelServer){
        dataModelServerList.add(dataModelServer)
        // The same ArrayList instance is posted every time, not a copy of it.
        mutableList.setValue(dataModelServerList)
    }

    fun remove(dataModelServer: DataModelServer){
        // This drops only the first equal element, and it still republishes when nothing matched.
        dataModelServerList.remove(dataModelServer)
        mutableList.setValue(dataModelServerList)
    }
}
