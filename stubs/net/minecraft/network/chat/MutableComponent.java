// Stand-in for this Minecraft 1.20.1 class.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        // Ignores the format, which the game applies to the style.
        return this;
    }

    @Override
    public String getString() {
        return args == null ? text : String.format(Language.get(text), args);
    }
}
