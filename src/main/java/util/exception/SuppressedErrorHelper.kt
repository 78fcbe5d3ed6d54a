/*
 * Looks up Throwable's addSuppressed and getSuppressed through reflection and caches them.
 * addSuppressedSafely can then attach a suppressed exception when the runtime has the method and
 * do nothing when it does not. Both methods are open, so subclasses can replace that behaviour or
 * the Random source.
 */
package util.exception

import app.random.ThreadLocalRandomImpl
import java.lang.reflect.Method
import kotlin.random.Random

open class SuppressedErrorHelper{

    private object ThrowableMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            // Runs once, on the first access to ThrowableMethods. It uses public methods only, and
            // a method that is not found stays null.
            val methods = Throwable::class.java.methods
            var addMethod: Method? = null
            for (m in methods) {
                if (m.name == "addSuppressed") {
                    // single() would throw if an addSuppressed overload had a parameter count
                    // other than one.
                    if (m.parameterTypes.single() == Throwable::class.java) {
                        addMethod = m
                        break
                    }
                }
            }
            addSuppressedMethod = addMethod
            var getMethod: Method? = null
            for (m in methods) {
                if (m.name == "getSuppressed") {
                    getMethod = m
                    break
                }
            }
            getSuppressedMethod = getMethod
        }
    }

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // The null-safe call skips the call when the method is missing. Exceptions thrown by
        // addSuppressed itself, such as adding an exception to itself, come back wrapped in
        // InvocationTargetException.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }
   open fun newRandom(): Random {
        return ThreadLocalRandomImpl()
    }
}
