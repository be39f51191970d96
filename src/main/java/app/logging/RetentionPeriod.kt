/*
 * Four retention lengths, ordered from one hour up to unlimited.
 */
package app.logging

enum class RetentionPeriod {
    ONE_HOUR, ONE_DAY, ONE_WEEK, FOREVER
}
