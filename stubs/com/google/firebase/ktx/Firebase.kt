// Stand-in for the Firebase Kotlin entry object that the ktx extensions hang from.
package com.google.firebase.ktx

object Firebase
