/*
 * Closes several resources in one call. Null entries are skipped, and an IOException from one
 * close does not stop the rest.
 */
package com.talriria.tingche.baseLib.utils;

import java.io.Closeable;
import java.io.IOException;

public class CloseableUtils {

    /**
     * Closes each non-null stream, ignoring failures.
     */
    public static void close(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c == null) continue;
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
