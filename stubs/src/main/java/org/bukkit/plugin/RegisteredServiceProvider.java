// Stand-in for Bukkit 1.12's org.bukkit.plugin.RegisteredServiceProvider.
package org.bukkit.plugin;

/**
 * Holds only the provider, unlike Bukkit's.
 */
public final class RegisteredServiceProvider<T> {
    private final T provider;

    public RegisteredServiceProvider(T provider) {
        this.provider = provider;
    }

    public T getProvider() {
        return provider;
    }
}
