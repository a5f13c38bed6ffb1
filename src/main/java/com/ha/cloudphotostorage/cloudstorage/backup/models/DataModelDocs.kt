/*
 * Holds a document's name, Uri and size; selected is mutable, so an item can be toggled without
 * copying it.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.models

import android.net.Uri

data class DataModelDocs(
    val name:String,
    val uri:Uri,
    val size:Long,
    var selected:Boolean)
