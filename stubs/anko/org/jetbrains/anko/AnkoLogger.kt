// Stand-in for Anko Commons (not served by Maven Central): a class that names its own log tag.
package org.jetbrains.anko

interface AnkoLogger {
    val loggerTag: String
        get() = javaClass.simpleName.take(23)
}
