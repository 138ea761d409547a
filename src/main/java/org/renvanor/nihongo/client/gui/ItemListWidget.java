package org.renvanor.nihongo.client.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_350;
import net.minecraft.class_364;
import net.minecraft.class_6381;
import net.minecraft.class_6382;

import org.jetbrains.annotations.Nullable;

/**
 * Общий базовый список предметов с обработкой двойного клика.
 * Унаследован от стандартного EntryListWidget, но переопределяет поведение так,
 * чтобы показывать предмет (иконка+название) и реагировать на двойной клик.
 * Логика ядра взаимодействия с предметами здесь не меняется — просто добавляем удобное GUI.
 */
@Environment(EnvType.CLIENT)
public abstract class ItemListWidget extends class_350<ItemListWidget.ItemEntry> {
    /** Функция, вызываемая при двойном клике по записи. */
    @Environment(EnvType.CLIENT)
    public interface DoubleClickHandler { void onDoubleClick(class_1792 item); }

    /**
     * Two clicks on the same entry count as a double click if they are at most 250 ms apart. For
     * example, clicks at 1000 and 1250 pair up, but 1000 and 1251 do not.
     */
    private static final long DOUBLE_CLICK_THRESHOLD_MS = 250L;
    private long lastClickTimeMs = 0L;
    private ItemEntry lastClickedEntry = null;
    private final DoubleClickHandler doubleClickHandler;

    public ItemListWidget(class_310 client, int width, int height, int top, int bottom, int itemHeight, DoubleClickHandler handler) {
        super(client, width, height, top, bottom, itemHeight);
        this.doubleClickHandler = handler;
        this.method_29344(true);
        this.method_31322(false);
    }

    /** Полностью очищает список. */
    public void clearItems() {
        this.method_25339();
    }

    /** Добавляет запись в список. */
    public void addItem(ItemEntry entry) {
        this.method_25321(entry);
    }

    /** Возвращает текущую выбранную запись (или null). */
    public ItemEntry getSelectedItem() {
        return this.method_25334();
    }

    @Override
    protected int method_25329() {
        return this.field_19088 + this.field_22742 - 8;
    }

    /**
     * Для доступности (скринридеров) сообщаем текущую выбранную запись
     * и её позицию в списке.
     */
    @Override
    public void method_37020(class_6382 builder) {
        ItemEntry selected = this.method_25334();
        if (selected != null) {
            builder.method_37034(class_6381.field_33788, class_2561.method_43471(selected.item.method_7876()));
            // The narrated position is 1-based: an index of 2 in a list of 10 is read as 3.
            int idx = this.method_25396().indexOf(selected);
            if (idx >= 0) {
                builder.method_37034(class_6381.field_33789, class_2561.method_43469("narrator.position.list", idx + 1, this.method_25340()));
            }
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Сначала стандартная обработка клика, чтобы список работал как обычно
        boolean handled = super.method_25402(mouseX, mouseY, button);
        // A click the list did not handle is passed on and leaves the double-click tracking
        // unchanged.
        if (!handled) return false;

        // Дальше — наш перехват для двойного клика
        ItemEntry entry = this.method_25308(mouseX, mouseY);
        // The click was handled but did not land on an entry, so it is consumed without touching
        // the tracking.
        if (entry == null) return true;

        long now = System.currentTimeMillis();
        // Считаем двойным, если кликнули по тому же элементу и в пределах пороговой дельты времени
        boolean isDoubleClick = entry == lastClickedEntry && (now - lastClickTimeMs) <= DOUBLE_CLICK_THRESHOLD_MS;
        // Tracking is updated even after a double click. A third click within 250 ms of the second
        // fires the handler again.
        lastClickedEntry = entry;
        lastClickTimeMs = now;

        // With a null handler, clicks are still tracked but nothing fires.
        if (isDoubleClick && doubleClickHandler != null) {
            doubleClickHandler.onDoubleClick(entry.item);
        }
        return true;
    }

    @Nullable
    @Override
    public class_364 method_25399() {
        return super.method_25336();
    }

    /**
     * Локальная запись списка — стандартный «строчный» элемент списка.
     * Здесь мы рисуем саму иконку предмета и её локализованное имя.
     */
    @Environment(EnvType.CLIENT)
    public static class ItemEntry extends class_350.class_351<ItemEntry> {
        private final class_1792 item;
        public ItemEntry(class_1792 item) { this.item = item; }
        public class_1792 item() { return item; }

        @Override
        public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
            class_1799 stack = new class_1799(item);
            // The icon is drawn 4 pixels in from the entry corner. The text starts 28 pixels from
            // the entry's x and 6 pixels down, within the row height of 24 that the screen passes
            // in.
            context.method_51427(stack, x + 4, y + 4);
            int textX = x + 28;
            class_2561 name = class_2561.method_43471(item.method_7876());
            context.method_51439(class_310.method_1551().field_1772, name, textX, y + 6, 0xFFFFFF, false);
        }

        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            // Returns true for every button, so any click on an entry counts as handled by that
            // entry.
            return true;
        }
    }
}
