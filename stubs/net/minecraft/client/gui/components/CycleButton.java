// Stand-in for this Minecraft 1.20.1 class.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

/** Shows "caption: value"; each press moves to the next value, after the last back to the first. */
public class CycleButton<T> extends AbstractWidget {
    private final Builder<T> builder;
    private final Component caption;
    private final OnValueChange<T> onValueChange;
    private int index;

    private CycleButton(Builder<T> builder, Component caption, OnValueChange<T> onValueChange) {
        super(caption);
        this.builder = builder;
        this.caption = caption;
        this.onValueChange = onValueChange;
        this.index = Math.max(0, builder.values.indexOf(builder.initialValue));
        showValue();
    }

    public static <T> Builder<T> m_168894_(Function<T, Component> names) {
        return new Builder<>(names);
    }

    public void onPress() {
        index = (index + 1) % builder.values.size();
        showValue();
        onValueChange.onValueChange(this, builder.values.get(index));
    }

    private void showValue() {
        m_93666_(Component.m_237113_(caption.getString() + ": " + builder.names.apply(builder.values.get(index)).getString()));
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static class Builder<T> {
        private final Function<T, Component> names;
        private List<T> values;
        private T initialValue;

        private Builder(Function<T, Component> names) {
            this.names = names;
        }

        @SafeVarargs
        public final Builder<T> m_168961_(T... values) {
            this.values = List.of(values);
            return this;
        }

        public Builder<T> m_168948_(T initialValue) {
            this.initialValue = initialValue;
            return this;
        }

        public CycleButton<T> m_168936_(int x, int y, int width, int height, Component caption, OnValueChange<T> onValueChange) {
            return new CycleButton<>(this, caption, onValueChange);
        }
    }
}
