package config;

/**
 * Values set as system properties under the key prefixed with a package name, so one package's
 * settings can differ from the defaults.
 */
public class PackageConfigProvider implements ConfigProvider {
    private final String packageName;

    public PackageConfigProvider(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String get(String key) {
        return System.getProperty(packageName + "." + key);
    }
}
