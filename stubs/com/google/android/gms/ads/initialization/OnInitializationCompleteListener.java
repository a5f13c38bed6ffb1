// Stand-in for the Mobile Ads initialization listener (a Java interface so Kotlin lambdas convert).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
