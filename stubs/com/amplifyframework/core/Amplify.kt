// Stand-in for the Amplify entry point: holds the added plugins, configures them from
// res/raw/amplifyconfiguration.json, and exposes the Auth and Storage categories.
package com.amplifyframework.core

import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.AuthCategory
import com.amplifyframework.auth.AuthPlugin
import com.amplifyframework.core.plugin.Plugin
import com.amplifyframework.storage.StorageCategory
import com.amplifyframework.storage.s3.AWSS3StoragePlugin
import org.json.JSONException
import org.json.JSONObject

object Amplify {
    @JvmField
    val Auth = AuthCategory()

    @JvmField
    val Storage = StorageCategory()

    // Keyed by plugin key, so adding the same plugin again (a new Application in the same
    // process) replaces the old one instead of failing.
    private val plugins = LinkedHashMap<String, Plugin<*>>()

    @JvmStatic
    @Throws(AmplifyException::class)
    fun addPlugin(plugin: Plugin<*>) {
        plugins[plugin.pluginKey] = plugin
        when (plugin) {
            is AuthPlugin<*> -> Auth.addPlugin(plugin)
            is AWSS3StoragePlugin -> Storage.addPlugin(plugin)
        }
    }

    @JvmStatic
    @Throws(AmplifyException::class)
    fun configure(context: Context) {
        val resId = context.resources.getIdentifier("amplifyconfiguration", "raw", context.packageName)
        if (resId == 0) {
            throw AmplifyException(
                "No configuration file found.",
                "Add res/raw/amplifyconfiguration.json to the app."
            )
        }
        val json = try {
            JSONObject(context.resources.openRawResource(resId).bufferedReader().use { it.readText() })
        } catch (e: JSONException) {
            throw AmplifyException("amplifyconfiguration.json is not valid JSON.", e, "Fix the file.")
        }
        // Each call configures every added plugin again; Amplify instead throws when configure is
        // called after a first successful configure.
        for (plugin in plugins.values) {
            val category = when (plugin) {
                is AuthPlugin<*> -> "auth"
                is AWSS3StoragePlugin -> "storage"
                else -> "api"
            }
            val pluginConfig = json.optJSONObject(category)
                ?.optJSONObject("plugins")
                ?.optJSONObject(plugin.pluginKey)
                ?: JSONObject()
            plugin.configure(pluginConfig, context.applicationContext)
        }
    }
}
