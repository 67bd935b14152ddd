// Stand-in for Bukkit 1.12's org.bukkit.entity.HumanEntity: what a player holds and carries.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {
    private final PlayerInventory inventory = new PlayerInventory();
    /**
     * Not an inventory slot, as Bukkit's hand is.
     */
    private ItemStack itemInHand = new ItemStack(Material.AIR, 0);

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public void setItemInHand(ItemStack item) {
        this.itemInHand = item;
    }
}
