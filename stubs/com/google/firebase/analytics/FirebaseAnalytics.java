// Stand-in for Firebase Analytics: the type only.
package com.google.firebase.analytics;

public final class FirebaseAnalytics {
}
