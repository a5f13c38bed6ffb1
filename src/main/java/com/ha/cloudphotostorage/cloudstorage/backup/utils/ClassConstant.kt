/*
 * Two stateless helpers: one asks the system connectivity service whether an active network is
 * connected, the other turns a byte count into a whole-number label in binary units from B to TB.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.utils

import android.content.Context
import android.net.ConnectivityManager

object ClassConstant {
    //    Function to check whether the internet connection is available or not
    fun check_net(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isConnected = false
        // False when there is no active network at all, or when one exists but is not yet
        // connected.
        if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
            isConnected = true
        }
        return isConnected
    }

    //   Function to convert LONG Value to KB, MB, ....
    fun readable_sizes(bytes: Long): String {
        val unit = 1024
        val KB = unit.toLong()
        val MB = 1024 * KB
        val GB = 1024 * MB
        val TB = 1024 * GB
        // Each unit is 1024 of the one below and division truncates, so 1536 becomes 1 KB and
        // 1048575 becomes 1023 KB.
        return if (bytes in 0..(KB - 1)) {
            bytes.toString() + " B"
        } else if (bytes in KB..(MB - 1)) {
            (bytes / KB).toString() + " KB"
        } else if (bytes in MB..(GB - 1)) {
            (bytes / MB).toString() + " MB"
        } else if (bytes in GB..(TB - 1)) {
            (bytes / GB).toString() + " GB"
        } else if (bytes >= TB) {
            (bytes / TB).toString() + " TB"
        } else {
            // Only negative counts reach this branch.
            bytes.toString() + " Bytes"
        }
    }
}
