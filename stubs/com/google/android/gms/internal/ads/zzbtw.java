// Stand-in for an internal class of the Google Mobile Ads SDK: a JavaScript engine factory.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbtw {
    public Context zzb;
    public String zzc;
    public zzcgv zzd;
}
