package org.renvanor.nihongo.client.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

/**
 * Правая колонка — список предметов, которые будут выбрасываться автоматически.
 * Сам список реализован в базовом классе, здесь только обёртка.
 */
@Environment(EnvType.CLIENT)
public class RightFilterListWidget extends ItemListWidget {
    /**
     * The screen's handler removes the item and then rebuilds this list, replacing every entry.
     */
    public RightFilterListWidget(class_310 client, int width, int height, int top, int bottom, int itemHeight, DoubleClickHandler handler) {
        super(client, width, height, top, bottom, itemHeight, handler);
    }
}
