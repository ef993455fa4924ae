/*
 * Checks that six Play services classes load by name, and how zza trims a stack trace: from 10
 * frames, zza(5, 3) keeps indexes 0, 1, 2, 8 and 9.
 */
package com.google.android.gms

import com.google.android.gms.ads.mediation.zza
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MergedTasksTest {
    @Test
    fun mergedTasksLoadAndStackTracesTrimToHeadAndTail() {
        listOf("ads.zzf", "ads.mediation.zza", "ads.nativead.zzc", "ads.query.zza", "ads.rewarded.zzc", "tasks.zzc")
            .forEach { Class.forName("com.google.android.gms.$it") }
        val trace = Array(10) { StackTraceElement("C", "m$it", "C.java", it) }
        assertArrayEquals(arrayOf(0, 1, 2, 8, 9).map { trace[it] }.toTypedArray(), zza(5, 3).getTrimmedStackTrace(trace))
        // class id 5 keeps two frames by default: the first and the last
        assertArrayEquals(arrayOf(trace[0], trace[9]), zza(5).getTrimmedStackTrace(trace))
        val short = trace.copyOf(4)
        // The same array comes back, not a copy, when there is nothing to trim.
        assertSame(short, zza(5, 3).getTrimmedStackTrace(short))
    }
}
