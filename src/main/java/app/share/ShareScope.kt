/*
 * Declares three constants, NONE, INTEGRATION and ALL, for share scope.
 */
package app.share

internal enum class ShareScope {
    NONE,

    INTEGRATION,

    ALL,
}
