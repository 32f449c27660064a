// Stand-in for this Minecraft 1.20.1 class.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
    private final Function<T, Component> names;
    private List<T> values;
    private int index;
    private Component caption;
    private OnValueChange<T> onValueChange;

    private CycleButton(Function<T, Component> names) {
        super(Component.m_237119_());
        this.names = names;
    }

    /**
     * Returns the button itself, where the game returns a builder.
     */
    public static <T> CycleButton<T> m_168894_(Function<T, Component> names) {
        return new CycleButton<>(names);
    }

    @SafeVarargs
    public final CycleButton<T> m_168961_(T... values) {
        this.values = List.of(values);
        return this;
    }

    public CycleButton<T> m_168948_(T initialValue) {
        index = values.indexOf(initialValue);
        return this;
    }

    public CycleButton<T> m_168936_(int x, int y, int width, int height, Component caption, OnValueChange<T> onValueChange) {
        this.caption = caption;
        this.onValueChange = onValueChange;
        showValue();
        return this;
    }

    /**
     * Always steps forward, even with shift held, where the game steps backward.
     */
    public void onPress() {
        index = (index + 1) % values.size();
        showValue();
        onValueChange.onValueChange(this, values.get(index));
    }

    private void showValue() {
        m_93666_(Component.m_237113_(caption.getString() + ": " + names.apply(values.get(index)).getString()));
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }
}
