package app.visibility;

import vk.g1_2;
import vk.h1_2;

public final class ProtectedAndPackageVisibility extends h1_2 {
   public static final ProtectedAndPackageVisibility INSTANCE = new ProtectedAndPackageVisibility();

   @Override
   public h1_2 d() {
      return g1_2.g_2.c;
   }

   @Override
   public Integer a(h1_2 visibility) {
      // Equal gives 0; the g1_2.b_2.c value yields null instead of a number, so callers must
      // handle a missing result; the rest get 1 or -1 from g1_2.a.b.
      if (equals(visibility)) {
         return 0;
      } else if (visibility == g1_2.b_2.c) {
         return null;
      } else {
         return !g1_2.a.b(visibility) ? -1 : 1;
      }
   }

   @Override
   public String b() {
      return "protected/*protected and package*/";
   }

   private ProtectedAndPackageVisibility() {
      super("protected_and_package", true);
   }
}
