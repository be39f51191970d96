/*
 * Coroutine exception handler that, on Android API levels 26 and 27 only, forwards an uncaught
 * coroutine exception to the thread pre-handler returned by a reflected static Thread method. On
 * other levels handleException does nothing. findPreHandler resolves the method once and stores
 * it, or null, in _preHandler, so later calls skip reflection.
 */
package app.coroutines;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import wm.CoroutineExceptionHandler;

import xj.AbstractCoroutineContextElement;
import xj.CoroutineContext;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   // Holds this instance until the lookup has run, then the found method or null.
   private volatile Object _preHandler;

   public PreHandlerExceptionHandler() {
      super(CoroutineExceptionHandler.Key);
      // Using this object as the sentinel lets findPreHandler tell "not looked up yet" apart from
      // a cached null meaning "no usable method".
      this._preHandler = this;
   }

   // Looks up a public static Thread.getUncaughtExceptionPreHandler once and caches the result.
   private final Method findPreHandler() {
      Object localObject = this._preHandler;
      // Any value other than the sentinel is a cached result, possibly null, and is returned as
      // is.
      if (localObject != this) {
         return (Method)localObject;
      } else {
         Method method = null;

         Method declaredMethod;
         try {
            // Throws if the method is absent; the catch turns that into a cached null.
            declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            boolean isPublicStatic;
            if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
               isPublicStatic = true;
            } else {
               isPublicStatic = false;
            }

            if (isPublicStatic) {
               method = declaredMethod;
            }
         } catch (Throwable ignored) {
            method = null;
         }

         // A null result is cached too, so a failed lookup is never retried.
         this._preHandler = method;
         return method;
      }
   }

   // On API levels 26 and 27 the exception is also passed to the thread's pre-handler, if one exists.
   @Override
   public void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
      Thread.UncaughtExceptionHandler handler = null;
      int sdkInt = Build.VERSION.SDK_INT;
      // For example, 26 and 27 pass, while 25 and 28 skip forwarding entirely.
      if (26 <= sdkInt && sdkInt < 28) {
         Method method = this.findPreHandler();
         Object object = handler;
         if (method != null) {
            // The receiver is null because only static methods were accepted.
            object = method.invoke((Object)null);
         }
         // Covers a missing method, a null return and an unexpected type alike, since instanceof
         // is false for null.
         if (object instanceof Thread.UncaughtExceptionHandler) {
            handler = (Thread.UncaughtExceptionHandler) object;
         } else {
            handler = null;
         }
         if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), exception);
         }
      }
   }
}
