/*
 * Holds one mutable static flag, false until some code sets it.
 */
package app.share;

public class DebugFlags
{
    public static boolean enabled;
}
