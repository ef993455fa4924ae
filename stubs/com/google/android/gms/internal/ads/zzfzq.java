// Stand-in for an internal interface of the Google Mobile Ads SDK: an executor service.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;

public interface zzfzq extends ExecutorService {
}
