// Stand-in for firebase-common's `Firebase` object, the receiver of the Kotlin extensions
// (Firebase.analytics). The real SDK talks to Google's servers, which cannot be had here.
package com.google.firebase

object Firebase
