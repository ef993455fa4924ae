// Stand-in for Google Mobile Ads' AdActivity (the ad service is not rebuilt): the screen full-screen ads would use.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
