/*
 * A single callback, on_change, that passes a true or false progress flag.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.listener

interface InterfaceState {

    fun on_change(progress: Boolean)



}
