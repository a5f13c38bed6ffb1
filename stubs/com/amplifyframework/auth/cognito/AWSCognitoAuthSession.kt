// Stand-in for the Cognito auth session: signed-in flag and the identity id as an AuthSessionResult.
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.result.AuthSessionResult

class AWSCognitoAuthSession(
    isSignedIn: Boolean,
    val identityId: AuthSessionResult<String>,
) : AuthSession(isSignedIn)
