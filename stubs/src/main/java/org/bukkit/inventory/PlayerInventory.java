// Stand-in for Bukkit 1.12's org.bukkit.inventory.PlayerInventory: stacks of one material merge, with no size limit.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerInventory {
    private final List<ItemStack> contents = new ArrayList<ItemStack>();

    /** Returns what did not fit, which is nothing here. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        for (ItemStack item : items) {
            ItemStack same = contents.stream().filter(stack -> stack.getType() == item.getType()).findFirst().orElse(null);
            if (same == null) {
                contents.add(new ItemStack(item.getType(), item.getAmount()));
            } else {
                same.setAmount(same.getAmount() + item.getAmount());
            }
        }
        return new HashMap<Integer, ItemStack>();
    }

    public ItemStack[] getContents() {
        return contents.toArray(new ItemStack[0]);
    }
}
