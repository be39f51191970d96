/*
 * Wraps reflective class loading, method lookup and invocation so callers get null instead of an
 * exception. Each method returns null at once if CrashShield reports a crash for this object. The
 * expected reflective failures (class or method not found, access error, exception inside the
 * invoked method) return null quietly, and any other throwable goes to CrashShield before null is
 * returned. Results can be chained: a loaded class feeds a method lookup, and the class and Method
 * then go to invokeSafe.
 */
package app.iap

import android.content.Context
import shield.CrashShield
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionHelper {
    @JvmStatic
    fun loadClassByName(className: String): Class<*>? {
        if (CrashShield.isCrashing(ReflectionHelper::class.java)) {
            return null
        }
        return try {
            // Class.forName resolves through the class loader of this class and initializes the
            // class.
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            null
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun loadClassWithContext(
        context: Context,
        className: String,
    ): Class<*>? {
        if (CrashShield.isCrashing(ReflectionHelper::class.java)) {
            return null
        }
        return try {
            // Uses the context's class loader rather than this class's loader.
            context.classLoader.loadClass(className)
        } catch (e: ClassNotFoundException) {
            null
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun getDeclaredMethodSafe(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>,
    ): Method? {
        if (CrashShield.isCrashing(ReflectionHelper::class.java)) {
            return null
        }
        return try {
            // Finds a method declared on this class itself at any visibility, but not an inherited
            // one.
            clazz.getDeclaredMethod(methodName, *args)
        } catch (e: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun getMethodSafe(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>,
    ): Method? {
        if (CrashShield.isCrashing(ReflectionHelper::class.java)) {
            return null
        }
        return try {
            // Finds only public methods, including inherited ones.
            clazz.getMethod(methodName, *args)
        } catch (e: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun invokeSafe(
        clazz: Class<*>,
        method: Method,
        obj: Any?,
        vararg args: Any?,
    ): Any? {
        if (CrashShield.isCrashing(ReflectionHelper::class.java)) {
            return null
        }
        return try {
            // A null obj is passed through for static methods; an obj that is not an instance of
            // clazz throws ClassCastException, which goes to CrashShield.
            val instance = if (obj != null) clazz.cast(obj) else obj
            method.invoke(instance, *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            // An exception thrown by the invoked method itself also yields null.
            null
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, ReflectionHelper::class.java)
            null
        }
    }
}
