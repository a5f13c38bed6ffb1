// Stand-in for a native ad's media content: its video controller.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
