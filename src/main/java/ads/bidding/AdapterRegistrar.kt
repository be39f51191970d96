/*
 * Registers optional ad network adapters by reflection, so none of them is a compile-time
 * dependency. Each public function names one outer class and supplies a lookup for a register
 * method taking an Application or a Context. invokeRegister then loads that class, takes its first
 * nested class, builds an instance with the no-arg constructor and calls register with the
 * argument. The result is true only when that call completes; a missing class, method or
 * constructor, or any exception along the way, gives false.
 */
package ads.bidding

import android.app.Application
import android.content.Context
import java.lang.reflect.Method

object AdapterRegistrar {

  // Instantiates the first nested class of [className] and calls its register method with [arg]
  private fun invokeRegister(className: String, findRegister: (Class <*>)->Method?, arg:Any) : Boolean {
    try {
      val biddingClass = Class.forName(className)
      val registrarClass = biddingClass.declaredClasses.firstOrNull() ?: return false
      // The lookup runs on the nested class, not the outer one, and getDeclaredMethod throws when
      // nothing matches, which the catch turns into false.
      val register = findRegister(registrarClass) ?: return false
      val constructor = registrarClass.getDeclaredConstructor() ?: return false
      val instance = constructor.newInstance() ?: return false

      // Exceptions thrown inside register come back wrapped by invoke and are caught below, so
      // they also give false.
      register.invoke(instance, arg)
      return true
    } catch (e : Exception) {
      return false
    }
  }
  /**
   * getDeclaredMethod matches parameter types exactly, so this lookup finds only a register
   * declared with Application, not one declared with Context.
   */
  fun registerAdColony(application: Application) : Boolean {
    return invokeRegister("com.melrelix.playwiresdk_coppa.PWAdMediator_AdColony",{
      it.getDeclaredMethod("register", Application::class.java)
    }, application)
  }

  fun registerAmazon(context: Context) : Boolean {
    return invokeRegister("com.melrelix.playwiresdk_noncoppa.PWAdBidder_Amazon",{
      it.getDeclaredMethod("register", Context::class.java)
    }, context)
  }

  fun registerAppLovin(context: Context) : Boolean {
    return invokeRegister("com.melrelix.playwiresdk_noncoppa.PWAdMediator_AppLovin",{
      it.getDeclaredMethod("register",
        Context::class.java
      )
    }, context)
  }

  fun registerChartboost(context: Context) : Boolean  {
    return invokeRegister("com.melrelix.playwiresdk_coppa.PWAdMediator_Chartboost",{
      it.getDeclaredMethod("register",
        Context::class.java
      )
    }, context)
  }

  fun registerFyber(context: Context) : Boolean  {
    return invokeRegister("com.melrelix.playwiresdk_noncoppa.PWAdMediator_Fyber",{
      it.getDeclaredMethod("register",
        Context::class.java
      )
    }, context)
  }

  fun registerIronSource(context: Context) : Boolean  {
    return invokeRegister("com.melrelix.playwiresdk_coppa.PWAdMediator_IronSource",{
      it.getDeclaredMethod("register",
        Context::class.java
      )
    }, context)
  }

  fun registerMeta(context: Context) : Boolean  {
    return invokeRegister("com.melrelix.playwiresdk_noncoppa.PWAdMediator_Meta",{
      it.getDeclaredMethod("register",
        Context::class.java
      )
    }, context)
  }

  fun registerPangle(context: Context) : Boolean  {
    return invokeRegister("com.melrelix.playwiresdk_noncoppa.PWAdMediator_Pangle",{
      it.getDeclaredMethod("register",
        Context::class.java
      )
    }, context)
  }

  fun registerPrebid(context: Context) : Boolean  {
    return invokeRegister("com.melrelix.playwiresdk_noncoppa.PWAdBidder_Prebid",{
      it.getDeclaredMethod("register",
        Context::class.java
      )
    }, context)
  }

  fun registerVungle(context: Context) : Boolean  {
    return invokeRegister("com.melrelix.playwiresdk_coppa.PWAdMediator_Vungle",{
      it.getDeclaredMethod("register",
        Context::class.java
      )
    }, context)
  }
}
