// Stand-in for Amplify's API plugin: the app adds it but never calls an API, so it does nothing.
package com.amplifyframework.api.aws

import com.amplifyframework.core.plugin.Plugin

class AWSApiPlugin : Plugin<Any?>() {
    override val pluginKey: String = "awsAPIPlugin"

    override val escapeHatch: Any? = null
}
