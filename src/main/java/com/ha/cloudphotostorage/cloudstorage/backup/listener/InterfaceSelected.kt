package com.ha.cloudphotostorage.cloudstorage.backup.listener

interface InterfaceSelected {

/**
 * Receives the picked size already formatted as a String.
 */
fun on_picked(size:String)
}
