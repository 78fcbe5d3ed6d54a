/*
 * Builds a Thread whose run() calls block, applies the optional settings, and by default starts
 * the thread before returning it.
 */
package util.thread

fun createThread(
    start: Boolean = true,
    daemon: Boolean = false,
    classLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit,
): Thread {
    return object : Thread() {
        override fun run() {
            block()
        }
    }.apply {
        if (daemon) {
            isDaemon = true
        }
        // Only positive values are applied, so the default of -1 keeps the inherited priority.
        // Values above Thread.MAX_PRIORITY make setPriority throw IllegalArgumentException.
        if (priority > 0) {
            setPriority(priority)
        }
        if (name != null) {
            setName(name)
        }
        if (classLoader != null) {
            contextClassLoader = classLoader
        }
        // Starting comes last because isDaemon throws IllegalThreadStateException once the thread
        // is alive.
        if (start) start()
    }
}
