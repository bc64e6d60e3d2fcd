/*
 * Stand-in for the ad service's MediaView: shows the ad's media, a plain coloured area here.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(144, 202, 249));
    }

    /**
     * Ignored here; the SDK scales the ad's image with it.
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}
