// Stand-in for the public type IOUtils of the Google Play services base SDK.
package com.google.android.gms.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IOUtils {
    public static void copyStream(InputStream in, OutputStream out, boolean closeStreams, int bufferSize) throws IOException {
    }
}
