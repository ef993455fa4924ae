// Stand-in for Datatransport's SQLiteEventStore: the served build keeps Function, PROTOBUF_ENCODING
// and wallClock private, and the app reaches them.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.time.Clock;

public class SQLiteEventStore {
    public static final String PROTOBUF_ENCODING = "proto";
    public final Clock wallClock = System::currentTimeMillis;

    public interface Function<T, U> {
        U apply(T input);
    }
}
