/*
 * Describes one video with its id, date and size as Long values. Its text fields and Uri are
 * nullable, so code that reads them must handle missing values.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.models

import android.net.Uri

data class DataModelVideos(
        val id:Long,
        val title:String?,
        val name:String?,
        val album:String?,
        val type:String?,
        val date:Long,
        val size:Long,
        val uri : Uri?)
