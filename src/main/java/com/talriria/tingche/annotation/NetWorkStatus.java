/*
 * Empty marker annotation; without @Retention it lives only in class files, so nothing can read it
 * at run time.
 */
package com.talriria.tingche.annotation;

public @interface NetWorkStatus {
}
