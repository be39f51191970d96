/*
 * Lists the user types, currently only PANEL, which Gson reads and writes as user_panel;
 * getEntries returns one list-like view of the constants, built from values() when the class
 * loads.
 */
package entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

public enum UserType {
   @SerializedName("user_panel") PANEL;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<UserType> getEntries() {
      return $ENTRIES;
   }
}
