// Stand-in for an internal class of the Google Mobile Ads SDK: the AdChoices view.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class zzblo extends View {
    public zzblo(Context context, zzbln info, RelativeLayout.LayoutParams params) {
        super(context);
    }
}
