// Stand-in for Datatransport's Clock (the served build keeps the event store's clock private).
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
