// Stand-in for Google Mobile Ads' banner view: a plain grey strip that fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    /**
     * The request is ignored and neither an ad size nor an ad unit id is needed here. The real
     * AdView needs both set before loadAd.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
    }
}
