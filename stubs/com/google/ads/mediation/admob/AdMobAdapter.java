// Stand-in for the AdMob mediation adapter class, used only as the key for a request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
