package config;

/**
 * Values set as system properties under their plain key.
 */
public class DefaultConfigProvider implements ConfigProvider {
    @Override
    public String get(String key) {
        return System.getProperty(key);
    }
}
