/*
 * Panel that lets the player choose how many items to split and whether that amount ends up
 * carried or left in the slot, then performs the split as ordinary PICKUP clicks on the parent's
 * menu. A slider and a text box both edit the shared amount field and keep each other in step,
 * with internalTextUpdate stopping their change callbacks from feeding back. Apply sends one
 * button-0 click when the stack starts in the slot, then one button-1 click per item to leave in
 * the slot. Each of its close paths returns to the parent through minecraft.m_6937_ and briefly
 * suppresses container mouse input.
 */
package com.telnenia.splititem.client;

import java.util.function.IntConsumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;

public class SplitItemScreen extends Screen {
    private static final int PANEL_WIDTH = 220;
    private static final int PANEL_HEIGHT = 148;

    private final AbstractContainerScreen<?> parent;
    private final SplitActionContext context;

    private CountSlider slider;
    private EditBox amountBox;
    private SplitTarget target = SplitTarget.HAND;
    private int amount;
    private boolean internalTextUpdate;

    public SplitItemScreen(AbstractContainerScreen<?> parent, SplitActionContext context) {
        super(Component.m_237115_("splititem.title"));
        this.parent = parent;
        this.context = context;
        // Starts at half the total rounded down, at least 1 and at most the total: 7 gives 3, and
        // 1 gives 1.
        this.amount = Math.min(context.totalCount(), Math.max(1, context.totalCount() / 2));
    }

    @Override
    protected void m_7856_() {
        // The panel is centred; the render method repeats this arithmetic, so widgets and drawn
        // text stay aligned only if both places use the same PANEL_WIDTH and PANEL_HEIGHT.
        int left = (this.f_96543_ - PANEL_WIDTH) / 2;
        int top = (this.f_96544_ - PANEL_HEIGHT) / 2;

        // The slider covers 1..totalCount, and its callback writes amount and then the text box.
        this.slider = new CountSlider(left + 12, top + 44, 196, 20, context.totalCount(), this.amount, this::onSliderChanged);
        this.m_142416_(this.slider);

        this.amountBox = new EditBox(this.f_96547_, left + 12, top + 76, 68, 20, Component.m_237115_("splititem.amount"));
        this.amountBox.m_94199_(4);
        this.amountBox.m_94144_(Integer.toString(this.amount));
        this.amountBox.m_94151_(this::onTextChanged);
        this.m_142416_(this.amountBox);

        CycleButton<SplitTarget> targetButton = CycleButton.<SplitTarget>m_168894_(this::targetName)
            .m_168961_(SplitTarget.values())
            .m_168948_(this.target)
            .m_168936_(left + 88, top + 76, 120, 20, Component.m_237115_("splititem.target"), (cycleButton, value) -> this.target = value);
        this.m_142416_(targetButton);

        this.m_142416_(
            Button.m_253074_(Component.m_237115_("splititem.apply"), button -> {
                this.applySplit();
                closeToParentDeferred();
            }).m_252987_(left + 12, top + 114, 96, 20).m_253136_()
        );

        this.m_142416_(
            Button.m_253074_(CommonComponents.f_130656_, button -> closeToParentDeferred())
                .m_252987_(left + PANEL_WIDTH - 12 - 96, top + 114, 96, 20)
                .m_253136_()
        );
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);

        int left = (this.f_96543_ - PANEL_WIDTH) / 2;
        int top = (this.f_96544_ - PANEL_HEIGHT) / 2;
        // Background and labels are drawn first and the super call comes last, so the widgets
        // added in init sit on top of the panel.
        graphics.m_280509_(left, top, left + PANEL_WIDTH, top + PANEL_HEIGHT, 0xCC1A1A1A);

        graphics.m_280480_(this.context.displayStack(), left + 12, top + 6);
        graphics.m_280614_(this.f_96547_, this.context.displayStack().m_41786_(), left + 34, top + 10, 0xFFFFFF, false);

        Component title = this.f_96539_;
        // Right-aligned: the title's width is subtracted from the panel's right edge, 12 pixels
        // in.
        int titleX = left + PANEL_WIDTH - 12 - this.f_96547_.m_92852_(title);
        graphics.m_280614_(this.f_96547_, title, titleX, top + 10, 0xFFFFFF, false);

        graphics.m_280614_(
            this.f_96547_,
            Component.m_237110_("splititem.available", this.context.totalCount()).m_130940_(ChatFormatting.GRAY),
            left + 12,
            top + 28,
            0xA0A0A0,
            false
        );
        graphics.m_280614_(this.f_96547_, Component.m_237115_("splititem.amount"), left + 12, top + 102, 0xFFFFFF, false);

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        // Routes this generic close through the same deferred return and mouse suppression as the
        // buttons.
        closeToParentDeferred();
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    private void onSliderChanged(int newValue) {
        // Slider values are clamped again and mirrored into the text box, which is rewritten only
        // when its text differs.
        this.amount = clamp(newValue);
        syncTextFromAmount();
    }

    private void onTextChanged(String value) {
        // Set while syncTextFromAmount writes the box, so that write does not re-enter this
        // handler.
        if (this.internalTextUpdate) {
            return;
        }

        // Blank text is tolerated while typing and leaves amount unchanged until a number is
        // entered.
        if (value.isBlank()) {
            return;
        }

        try {
            int parsed = Integer.parseInt(value.trim());
            // Out-of-range numbers are clamped and the text rewritten: with 10 items, typing 25
            // sets amount and the box to 10, and typing 0 gives 1.
            this.amount = clamp(parsed);
            // setAmount also fires the slider callback, which clamps and syncs the text itself, so
            // the sync on the next line usually finds nothing left to change.
            this.slider.setAmount(this.amount);
            syncTextFromAmount();
        } catch (NumberFormatException ignored) {
            // Non-numeric text, or a number too large for int, is replaced by the last valid
            // amount.
            syncTextFromAmount();
        }
    }

    private void syncTextFromAmount() {
        String expected = Integer.toString(this.amount);
        if (!expected.equals(this.amountBox.m_94155_())) {
            // Guard against the responder reacting to our own update.
            this.internalTextUpdate = true;
            this.amountBox.m_94144_(expected);
            this.internalTextUpdate = false;
        }
    }

    private int clamp(int value) {
        // Keeps amount within 1..totalCount, the same range the slider covers.
        return Mth.m_14045_(value, 1, this.context.totalCount());
    }

    private Component targetName(SplitTarget splitTarget) {
        return switch (splitTarget) {
            case HAND -> Component.m_237115_("splititem.target.hand");
            case SLOT -> Component.m_237115_("splititem.target.slot");
        };
    }

    private void applySplit() {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91072_ == null || minecraft.f_91074_ == null) {
            return;
        }

        int total = this.context.totalCount();
        // amount is what the chosen target receives: with 10 items and amount 3, HAND keeps 3 in
        // hand and places 7, while SLOT keeps 7 in hand and places 3.
        int desiredInHand = this.target == SplitTarget.HAND ? this.amount : total - this.amount;
        int placeToSlot = total - desiredInHand;

        if (this.context.sourceIsSlot()) {
            // When the stack starts in the slot, a button-0 PICKUP click comes first so this case
            // continues the same way as the carried case.
            clickPickup(minecraft.f_91074_, this.context.slotId());
        }

        // Each right click drops a single item from the carried stack into the slot.
        for (int i = 0; i < placeToSlot; i++) {
            // With HAND and amount equal to the total, placeToSlot is 0 and nothing is placed
            // back.
            clickPlaceOne(minecraft.f_91074_, this.context.slotId());
        }
    }

    private void clickPickup(Player player, int slotId) {
        Minecraft minecraft = Minecraft.m_91087_();
        // The click goes to the parent's menu, identified by its f_38840_ field, using the slot
        // index recorded at press time.
        minecraft.f_91072_.m_171799_(this.parent.m_6262_().f_38840_, slotId, 0, ClickType.PICKUP, player);
    }

    private void clickPlaceOne(Player player, int slotId) {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91072_.m_171799_(this.parent.m_6262_().f_38840_, slotId, 1, ClickType.PICKUP, player);
    }

    private void closeToParentDeferred() {
        Minecraft minecraft = Minecraft.m_91087_();
        // The 250 ms window covers mouse events that arrive just after the parent returns, so they
        // are not handled as container clicks.
        SplitItemClientEvents.suppressContainerMouseFor(250L);
        // The screen switch is queued through minecraft.m_6937_ rather than done inside this
        // screen's own button or close handling.
        minecraft.m_6937_(() -> minecraft.m_91152_(this.parent));
    }

    /**
     * Maps the slider fraction f_93577_ linearly onto 1..max, with 0 meaning 1 and 1 meaning max.
     */
    private static final class CountSlider extends AbstractSliderButton {
        private final int max;
        private final IntConsumer onValueChanged;

        private CountSlider(int x, int y, int width, int height, int max, int initialValue, IntConsumer onValueChanged) {
            // The starting fraction is (initialValue - 1) / (max - 1), so 5 of 9 gives 0.5; the
            // divisor is floored at 1 so that a max of 1 does not divide by zero.
            super(x, y, width, height, Component.m_237119_(), (double) (initialValue - 1) / Math.max(1, max - 1));
            this.max = max;
            this.onValueChanged = onValueChanged;
            // Runs the label override once so the slider shows its starting count.
            this.m_5695_();
        }

        private int getAmount() {
            if (this.max <= 1) {
                return 1;
            }
            // Rounds to the nearest count: with max 9 and fraction 0.6, 0.6 times 8 is 4.8, which
            // rounds to 5, and adding 1 gives 6.
            return Mth.m_14045_((int) Math.round(this.f_93577_ * (this.max - 1)) + 1, 1, this.max);
        }

        private void setAmount(int amount) {
            // Sets the fraction directly, then runs both overrides so the label and onValueChanged
            // reflect the new count.
            this.f_93577_ = this.max <= 1 ? 0.0D : (double) (Mth.m_14045_(amount, 1, this.max) - 1) / (this.max - 1);
            this.m_5695_();
            this.m_5697_();
        }

        @Override
        protected void m_5695_() {
            this.m_93666_(Component.m_237113_(Integer.toString(getAmount())));
        }

        @Override
        protected void m_5697_() {
            this.onValueChanged.accept(getAmount());
        }
    }
}
