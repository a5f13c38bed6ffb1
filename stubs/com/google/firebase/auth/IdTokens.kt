// Stand-in plumbing for Firebase id tokens, shared with the AWSMobileClient stand-in: the Firebase
// stand-in issues tokens of the form "standin-idtoken:<project>:<uid>" and records each one; only a
// recorded token verifies. Not a JWT, no signature.
package com.google.firebase.auth

import java.util.concurrent.ConcurrentHashMap

object IdTokens {
    class Claims(val project: String, val uid: String)

    private val issued = ConcurrentHashMap<String, Claims>()

    @JvmStatic
    fun issue(project: String, uid: String): String {
        val token = "standin-idtoken:$project:$uid"
        issued[token] = Claims(project, uid)
        return token
    }

    /** The project and uid a token was issued for, or null when the stand-in never issued it. */
    @JvmStatic
    fun verify(token: String?): Claims? = token?.let { issued[it] }
}
