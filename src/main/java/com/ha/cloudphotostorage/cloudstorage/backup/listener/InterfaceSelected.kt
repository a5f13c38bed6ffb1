package com.ha.cloudphotostorage.cloudstorage.backup.listener

interface InterfaceSelected {

/**
 * Receives the number of picked files as text.
 */
fun on_picked(count:String)
}
