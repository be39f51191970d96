/*
 * Static logging calls over Logger: format variants forward message and arguments unchanged,
 * object variants send the argument's string form, empty variants send an empty message, and
 * addTree registers a sink. Several names do the same thing, so changing one does not change its
 * twins.
 */
package app.log;

import logging.Logger;

/**
 * Static pass-throughs to Logger, each at the level in its name.
 */
public class Log2 {

    /**
     * Same call as errorMessage: the throwable goes with the formatted message at error level.
     */
    public static void errorFormat(Throwable t, String message, Object... args) {
        Logger.error(t, message, args);
    }

    public static void errorFormat(String message, Object... args) {
        Logger.error(message, args);
    }

    /**
     * String.valueOf turns null into the text null rather than throwing.
     */
    public static void info(Object obj) {
        Logger.info(String.valueOf(obj));
    }

    /**
     * Logs the throwable with an empty message at warn level.
     */
    public static void warnThrowable(Throwable e) {
        Logger.warn(e, "");
    }

    public static void errorEmpty() {
        Logger.error("");
    }

    public static void infoFormat(String message, Object... args) {
        Logger.info(message, args);
    }

    public static void verboseFormat(String message, Object... args) {
        Logger.verbose(message, args);
    }

    public static void warnEmpty() {
        Logger.warn("");
    }

    /**
     * Registers one more output sink with Logger.
     */
    public static void addTree(Logger.Sink tree) {
        Logger.add(tree);
    }

    public static void wtfFormat(String message, Object... args) {
        Logger.wtf(message, args);
    }

    public static void verboseEmpty() {
        Logger.verbose("");
    }

    public static void warnFormat(String message, Object... args) {
        Logger.warn(message, args);
    }

    public static void errorMessage(Throwable e, String message, Object... args) {
        Logger.error(e, message, args);
    }

    public static void warn(Object obj) {
        Logger.warn(String.valueOf(obj));
    }

    /**
     * Concatenating with an empty string gives the same text as String.valueOf, null included, so
     * debug, d and log all log alike at debug level.
     */
    public static void debug(Object obj) {
        Logger.debug("" + obj);
    }

    public static void error(Object obj) {
        Logger.error("" + obj);
    }

    public static void debugFormat(String message, Object... args) {
        Logger.debug(message, args);
    }

    public static void d(Object obj) {
        Logger.debug(String.valueOf(obj));
    }

    public static void log(Object obj) {
        Logger.debug(String.valueOf(obj));
    }

    public static void debugThrowable(Throwable e, String message, Object... args) {
        Logger.debug(e, message, args);
    }

    public static void warnThrowableFormat(Throwable e, String message, Object... args) {
        Logger.warn(e, message, args);
    }

}
