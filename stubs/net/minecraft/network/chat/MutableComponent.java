// Stand-in for this Minecraft 1.20.1 class.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final Object[] args;

    MutableComponent(String text, boolean translatable, Object[] args) {
        this.text = text;
        this.translatable = translatable;
        this.args = args;
    }

    /** The stand-in draws no styles, so the style changes nothing. */
    public MutableComponent m_130940_(ChatFormatting format) {
        return this;
    }

    @Override
    public String getString() {
        if (!translatable) {
            return text;
        }
        String template = Language.get(text);
        return args.length == 0 ? template : String.format(template, args);
    }
}
