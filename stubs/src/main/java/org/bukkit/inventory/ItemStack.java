// Stand-in for Bukkit 1.12's org.bukkit.inventory.ItemStack: a material and an amount.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Unlike Bukkit's, this stack holds no durability, data or item meta.
 */
public class ItemStack {
    private final Material type;
    private int amount;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getTypeId() {
        return type.getId();
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
