// Stand-in for Bukkit 1.12's org.bukkit.Material: the materials the default skill files, rewards and console name, with their real ids.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), DIRT(3), GOLD_ORE(14), IRON_ORE(15), COAL_ORE(16), LOG(17), GLASS(20), LAPIS_ORE(21), TORCH(50),
    CHEST(54), DIAMOND_ORE(56), WORKBENCH(58), CROPS(59), FURNACE(61), REDSTONE_ORE(73), SUGAR_CANE_BLOCK(83),
    PUMPKIN(86), MELON_BLOCK(103), EMERALD_ORE(129), CARROT(141), POTATO(142), QUARTZ_ORE(153), LOG_2(162),
    IRON_PICKAXE(257), IRON_AXE(258), COAL(263), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), IRON_SWORD(267),
    WOOD_SWORD(268), WOOD_PICKAXE(270), WOOD_AXE(271), STONE_SWORD(272), STONE_PICKAXE(274), STONE_AXE(275),
    DIAMOND_SWORD(276), DIAMOND_PICKAXE(278), DIAMOND_AXE(279), STICK(280), GOLD_SWORD(283), GOLD_PICKAXE(285),
    GOLD_AXE(286), STRING(287), WOOD_HOE(290), STONE_HOE(291), IRON_HOE(292), DIAMOND_HOE(293), GOLD_HOE(294),
    BREAD(297), GRILLED_PORK(320), CLAY_BRICK(336), RAW_FISH(349), COOKED_FISH(350), COOKED_BEEF(364),
    COOKED_CHICKEN(366), EMERALD(388), BAKED_POTATO(393), COOKED_RABBIT(412), COOKED_MUTTON(424);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** A name in any case, with spaces or dashes for underscores, or a numeric id; null when none matches. */
    public static Material matchMaterial(String name) {
        String key = name.toUpperCase().replaceAll("[\\s-]", "_");
        for (Material material : values()) {
            if (material.name().equals(key) || String.valueOf(material.id).equals(key)) {
                return material;
            }
        }
        return null;
    }
}
