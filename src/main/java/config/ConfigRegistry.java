package config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chain of configuration providers. Providers are added (appended or, in PREPEND order, put in
 * front of those added before) and take effect with apply(); get() asks them in chain order.
 */
public final class ConfigRegistry {
    public enum Order {
        APPEND,
        PREPEND
    }

    private static final List<ConfigProvider> pending = new ArrayList<>();
    private static volatile List<ConfigProvider> active = Collections.emptyList();
    private static Order order = Order.APPEND;

    private ConfigRegistry() {
    }

    public static synchronized void setOrder(Order newOrder) {
        order = newOrder;
    }

    public static synchronized void add(ConfigProvider provider) {
        if (order == Order.PREPEND) {
            pending.add(0, provider);
        } else {
            pending.add(provider);
        }
    }

    public static synchronized void apply() {
        active = Collections.unmodifiableList(new ArrayList<>(pending));
    }

    /** The first value a provider of the applied chain has for key, or null. */
    public static String get(String key) {
        for (ConfigProvider provider : active) {
            String value = provider.get(key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
