// Stand-in for an internal class of the Google Play services base SDK: the telemetry client.
package com.google.android.gms.common.internal.service;

import com.google.android.gms.common.internal.BaseGmsClient;

public class zap extends BaseGmsClient<zai> {
}
