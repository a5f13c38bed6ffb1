/*
 * Lets a caller push a size count through size and pull lists of URIs, names, upload records,
 * lengths and selected names from the implementer.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.listener

import android.net.Uri
import com.ha.cloudphotostorage.cloudstorage.backup.dataclass.DataClassUpload
import java.util.ArrayList

interface InterfaceSize {

    fun size(size:Int)
    fun uris(): ArrayList<Uri>
    fun names(): ArrayList<String>
    fun transfer_names(): ArrayList<DataClassUpload>

    fun length(): ArrayList<Long>
    fun selected_names(): ArrayList<String>


}
