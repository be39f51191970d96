package config;

/**
 * A source of configuration values by key; null when it has no value for the key.
 */
public interface ConfigProvider {
    String get(String key);
}
