package app.remoteconfig

import android.content.Context
import app.ads.PWConfigFileMetadata

/**
 * Builds the loader of one config file: the backend decides where it is fetched from, oldFormat
 * how it is parsed, skipCache whether a cached copy stands in when the fetch fails.
 */
object ConfigLoaderFactory {
    private const val ATTEMPTS = 3
    private const val RETRY_INTERVAL_MS = 1000L

    fun create(c: Context, metadata: PWConfigFileMetadata): ConfigLoader {
        val url = when (metadata.backend) {
            PWConfigFileMetadata.Backend.Ramp -> EnvironmentConfigUrl(metadata.publisherId, metadata.appId, metadata.rampEnvironment)
            PWConfigFileMetadata.Backend.S3 -> VersionedConfigUrl(metadata.publisherId, metadata.appId, metadata.version)
            PWConfigFileMetadata.Backend.Git -> GithubConfigUrl(metadata.publisherId, metadata.appId, metadata.version,
                metadata.gitBranch.orEmpty(), metadata.gitToken.orEmpty())
        }
        val parser = if (metadata.oldFormat) ConfigJsonParser() else RampConfigHandler(RampConfigJsonParser(), metadata)
        val store = if (metadata.skipCache) null
            else CachedConfigStore("pw_config_${metadata.publisherId}_${metadata.appId}_${metadata.version}.json", c)
        return DefaultConfigLoader(RetryingDataLoader(ConfigFetcher(url), ATTEMPTS, RETRY_INTERVAL_MS), parser, store)
    }
}
