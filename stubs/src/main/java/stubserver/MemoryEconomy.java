// Stand-in economy for the console server: balances kept in memory, registered as Vault's Economy.
package stubserver;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

public class MemoryEconomy implements Economy {
    /**
     * Keys are lower-cased names, so balances ignore the case of a name.
     */
    private final Map<String, Double> balances = new HashMap<String, Double>();

    public EconomyResponse depositPlayer(String playerName, double amount) {
        double balance = balances.merge(playerName.toLowerCase(), amount, Double::sum);
        return new EconomyResponse(amount, balance);
    }

    public double getBalance(String playerName) {
        return balances.getOrDefault(playerName.toLowerCase(), 0.0);
    }

    public String currencyNamePlural() {
        return "coins";
    }
}
