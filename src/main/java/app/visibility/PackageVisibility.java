package app.visibility;

import vk.g1_2;
import vk.h1_2;

public final class PackageVisibility extends h1_2 {
   public static final PackageVisibility INSTANCE = new PackageVisibility();

   @Override
   public h1_2 d() {
      return g1_2.g_2.c;
   }

   @Override
   public Integer a(h1_2 visibility) {
      // Identity check: with a private constructor only INSTANCE compares equal; any other value
      // gives 1 or -1 from g1_2.a.b.
      if (this == visibility) {
         return 0;
      } else {
         return !g1_2.a.b(visibility) ? -1 : 1;
      }
   }

   @Override
   public String b() {
      return "public/*package*/";
   }

   private PackageVisibility() {
      super("package", false);
   }
}
