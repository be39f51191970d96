/*
 * Holds the shared lowercase "none" string constant for the tracking package.
 */
package app.tracking2;

public class Constants {
    public static String NONE = "none";
}
