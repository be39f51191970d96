package entity;

import enums.Entries;
import enums.EntriesFactory;

import json.JsonName;

public enum UserType {
   /**
    * Serialized as user_panel. This is User's default type.
    */
   @JsonName("user_panel") PANEL;

   private static final Entries $ENTRIES = EntriesFactory.create(values());

   public static Entries<UserType> getEntries() {
      return $ENTRIES;
   }
}
