// Stand-in for Bukkit 1.12's org.bukkit.Color: an RGB colour, the named ones the plug-in uses, and mixing.
package org.bukkit;

public final class Color {
    public static final Color WHITE = new Color(0xFFFFFF);
    public static final Color SILVER = new Color(0xC0C0C0);
    public static final Color BLACK = new Color(0x000000);
    public static final Color RED = new Color(0xFF0000);
    public static final Color MAROON = new Color(0x800000);
    public static final Color YELLOW = new Color(0xFFFF00);
    public static final Color GREEN = new Color(0x008000);
    public static final Color TEAL = new Color(0x008080);
    public static final Color BLUE = new Color(0x0000FF);
    public static final Color FUCHSIA = new Color(0xFF00FF);
    public static final Color PURPLE = new Color(0x800080);
    public static final Color ORANGE = new Color(0xFFA500);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    /** Averages each channel over this colour and the given ones. */
    public Color mixColors(Color... colors) {
        int red = rgb >> 16, green = rgb >> 8 & 0xFF, blue = rgb & 0xFF;
        for (Color color : colors) {
            red += color.rgb >> 16;
            green += color.rgb >> 8 & 0xFF;
            blue += color.rgb & 0xFF;
        }
        int count = colors.length + 1;
        return new Color(red / count << 16 | green / count << 8 | blue / count);
    }
}
