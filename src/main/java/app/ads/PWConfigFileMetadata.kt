/*
 * Describes which config file to load: publisher and app identifiers, a version, the backend, an
 * optional git branch and token, cache and format flags, and the target environments.
 */
package app.ads

data class PWConfigFileMetadata(
    val publisherId: String,
    val appId: String,
    val version: String,
    val backend: Backend,
    val gitBranch: String?,
    val gitToken: String?,
    val skipCache: Boolean,
    val oldFormat: Boolean,
    val rampEnvironment: RampEnvironment,
    val prebidEnvironment: PrebidEnvironment,
) {
    enum class Backend {
        Ramp, S3, Git,
    }
    enum class RampEnvironment {
        Staging, Production
    }
    enum class PrebidEnvironment{
        Dev, Production
    }
}
