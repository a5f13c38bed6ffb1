/*
 * Pairs a name with a size, both kept as mutable Strings; as a data class it compares by both
 * fields.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.models

data class DataModelServer (
    var name:String,
    var size:String)
