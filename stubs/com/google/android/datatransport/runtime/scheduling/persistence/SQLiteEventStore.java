// Stand-in for Datatransport's SQLiteEventStore: the served build keeps Function and wallClock
// private, and the app reaches them.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.time.Clock;

public class SQLiteEventStore {
    public final Clock wallClock = System::currentTimeMillis;

    public interface Function<T, U> {
        U apply(T input);
    }
}
