/*
 * Holds a music file's name, Uri and size; selected is mutable, so an item can be toggled without
 * copying it.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.models

import android.net.Uri

data class DataModelMusic (
        val name:String,
        val uri:Uri,
        val size:Long,
        var selected:Boolean)
