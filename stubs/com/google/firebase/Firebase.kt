// Stand-in for the Firebase entry object (Firebase is not served here); the services hang off it
// as extension properties, as in the real SDK.
package com.google.firebase

object Firebase
