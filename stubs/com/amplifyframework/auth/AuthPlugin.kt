// Stand-in for Amplify's auth plugin base: a plugin that can answer fetchAuthSession.
package com.amplifyframework.auth

import com.amplifyframework.core.Consumer
import com.amplifyframework.core.plugin.Plugin

abstract class AuthPlugin<E> : Plugin<E>() {
    abstract fun fetchAuthSession(onSuccess: Consumer<AuthSession>, onError: Consumer<AuthException>)
}
