package entity;

import enums.Entries;
import enums.EntriesFactory;

import com.google.gson.annotations.SerializedName;

public enum UserType {
   /**
    * Serialized as user_panel. This is User's default type.
    */
   @SerializedName("user_panel") PANEL;

   private static final Entries $ENTRIES = EntriesFactory.create(values());

   public static Entries<UserType> getEntries() {
      return $ENTRIES;
   }
}
