// Stand-in for Vault's net.milkbowl.vault.economy.Economy: the members the plug-in calls.
package net.milkbowl.vault.economy;

public interface Economy {
    EconomyResponse depositPlayer(String playerName, double amount);

    String currencyNamePlural();
}
