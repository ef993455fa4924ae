// Stand-in for an internal class of the Google Play services base SDK: the telemetry service proxy.
package com.google.android.gms.common.internal.service;

import com.google.android.gms.internal.base.zaa;

public class zai extends zaa {
}
