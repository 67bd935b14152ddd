// Stand-in for Bukkit 1.12's org.bukkit.FireworkEffect: the colours and shape of one burst.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
    public enum Type { BALL_LARGE }

    private final List<Color> colors;
    private final Type type;

    private FireworkEffect(List<Color> colors, Type type) {
        this.colors = colors;
        this.type = type;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<Color> colors = new ArrayList<Color>();
        private Type type;

        public Builder withColor(Color color) {
            colors.add(color);
            return this;
        }

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        /**
         * Empty colours pass here, unlike Bukkit, which throws; unset type stays null, not BALL.
         */
        public FireworkEffect build() {
            return new FireworkEffect(colors, type);
        }
    }
}
