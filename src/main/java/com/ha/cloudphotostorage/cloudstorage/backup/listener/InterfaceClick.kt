/*
 * Callbacks for an implementer: on_share receives strings, on_delete and on_restore receive
 * DataModelServer lists, and on_clicked receives an empty-list flag.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.listener

import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelServer
import java.util.ArrayList

interface InterfaceClick {


    fun on_share(sendingList: ArrayList<String>)
    fun on_clicked(isEmptyList: Boolean)
    fun on_delete(sendingList: ArrayList<DataModelServer>)
    fun on_restore(sendingList: ArrayList<DataModelServer>)




}
