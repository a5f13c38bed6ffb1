// Stand-in for Amplify.Auth: passes calls to the auth plugin that was added.
package com.amplifyframework.auth

import com.amplifyframework.core.Consumer

class AuthCategory {
    private val plugins = LinkedHashMap<String, AuthPlugin<*>>()

    fun addPlugin(plugin: AuthPlugin<*>) {
        plugins[plugin.pluginKey] = plugin
    }

    fun getPlugin(pluginKey: String): AuthPlugin<*> =
        plugins[pluginKey] ?: throw IllegalStateException("No auth plugin named $pluginKey was added.")

    fun fetchAuthSession(onSuccess: Consumer<AuthSession>, onError: Consumer<AuthException>) {
        val plugin = plugins.values.firstOrNull()
            ?: throw IllegalStateException("Amplify Auth has no plugin; add one and configure Amplify first.")
        plugin.fetchAuthSession(onSuccess, onError)
    }
}
