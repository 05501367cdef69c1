// Stand-in for Firebase Dynamic Links (firebase-dynamic-links, not served): the built share link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
