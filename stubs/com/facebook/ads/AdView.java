// Stand-in for the Facebook Audience Network SDK, which no registry here serves: an empty banner view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    /**
     * The placement id and size are ignored in this stub, unlike the SDK.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    /** No ad network is reachable, so the banner stays empty. */
    public void loadAd() {
    }

    public void destroy() {
    }
}
