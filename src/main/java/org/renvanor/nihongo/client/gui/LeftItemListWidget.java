package org.renvanor.nihongo.client.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

/**
 * Левая колонка со всем списком предметов.
 * Здесь просто конкретизированная реализация ItemListWidget — без лишней логики,
 * вся механика двойного клика определена в базовом классе.
 */
@Environment(EnvType.CLIENT)
public class LeftItemListWidget extends ItemListWidget {
    /**
     * The handler fires on a double click. The screen passes one that adds the item and refreshes
     * only the right list.
     */
    public LeftItemListWidget(class_310 client, int width, int height, int top, int bottom, int itemHeight, DoubleClickHandler handler) {
        super(client, width, height, top, bottom, itemHeight, handler);
    }
}
