// Stand-in for Amplify's plugin base: a key naming its entry in amplifyconfiguration.json, an
// escape hatch to the client underneath, and a configure step fed that entry.
package com.amplifyframework.core.plugin

import android.content.Context
import com.amplifyframework.AmplifyException
import org.json.JSONObject

abstract class Plugin<E> {
    abstract val pluginKey: String

    abstract val escapeHatch: E

    @Throws(AmplifyException::class)
    open fun configure(pluginConfiguration: JSONObject, context: Context) {
    }
}
