/*
 * Shows one silent progress notification whose bar and text follow a percentage, and removes it
 * again. The notification manager, builder and channel live in the companion object, so every
 * instance updates the same notification under one fixed ID. The builder is reused between calls
 * until deleteNotification clears it.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import com.ha.cloudphotostorage.cloudstorage.backup.R

class ClassNotify {
    fun notification(percent: Int, contentText: Int, title: String, context: Context) {
        try {
            // Both objects are rebuilt whenever either is missing, which is the case on the first
            // call and after deleteNotification.
            if (builder == null || manager == null) {
                manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                builder = NotificationCompat.Builder(context)
            }
            // With percent 45 the text and info read "45%" and the bar shows 45 of a fixed maximum
            // of 100.
            builder!!.setContentText("$percent%")
                .setContentTitle(title)
                .setOngoing(true).setSound(null).setNotificationSilent()
                .setSmallIcon(R.mipmap.app_icon)
                .setContentInfo("$percent%")
                .setProgress(100, percent, false).setAutoCancel(true)
            // From Android O a notification needs a channel, so one is created on every call with
            // low importance and no sound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channel = NotificationChannel(CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_LOW)
                channel!!.setSound(null, null)
                builder!!.setChannelId(CHANNEL_ID)
                manager!!.createNotificationChannel(channel!!)
            }
            manager!!.notify(ID, builder!!.build())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun deleteNotification() {
        try {
            // This throws when no notification was ever shown; the exception is swallowed and the
            // builder is still cleared.
            manager!!.cancel(ID)
        } catch (ignored: Exception) {
        }
        builder = null
    }

    companion object {
        var CHANNEL_ID = "22222"
        var ID = 222
        var manager: NotificationManager? = null
        var builder: NotificationCompat.Builder? = null
        var context: Context? = null
        var channel: NotificationChannel? = null
    }
}
