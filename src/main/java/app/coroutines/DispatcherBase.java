/*
 * Abstract base for a main-thread coroutine dispatcher that also implements n0_2; subclasses
 * supply all dispatch behaviour.
 */
package app.coroutines;

import hk.DefaultConstructorMarker;

import wm.n0_2;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class DispatcherBase extends MainCoroutineDispatcher implements n0_2 {
   private DispatcherBase() {
   }

   /**
    * The marker argument is ignored; it only selects this public constructor.
    */
   public DispatcherBase(DefaultConstructorMarker DefaultArgsMarker) {
      this();
   }
}
