/*
 * Supplies RandomBase with whatever storage.get() returns, fetched anew on every access.
 */
package app.random

class ThreadLocalRandomImpl : RandomBase() {
    private val storage = RandomStorage()
    override val random: java.util.Random
        get() = storage.get()
}
