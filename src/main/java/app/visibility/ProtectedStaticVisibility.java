package app.visibility;

import vk.g1_2;
import vk.h1_2;

public final class ProtectedStaticVisibility extends h1_2 {
   /**
    * Single instance, because the constructor is private. It does not override a(...), so
    * comparison comes from h1_2.
    */
   public static final ProtectedStaticVisibility INSTANCE = new ProtectedStaticVisibility();

   @Override
   public h1_2 d() {
      return g1_2.g_2.c;
   }

   @Override
   public String b() {
      return "protected/*protected static*/";
   }

   private ProtectedStaticVisibility() {
      super("protected_static", true);
   }
}
