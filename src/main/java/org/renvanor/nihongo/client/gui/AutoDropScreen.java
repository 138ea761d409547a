package org.renvanor.nihongo.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;

import org.renvanor.nihongo.client.logic.AutoDropClientLogic;

/**
 * Экран настройки автосброса.
 * Показывает два списка рядом: слева — список всех предметов игры, справа —
 * список предметов, которые мод будет выбрасывать автоматически.
 * Можно быстро искать предметы по названию, двойной клик добавляет/удаляет.
 */
@Environment(EnvType.CLIENT)
public class AutoDropScreen extends class_437 {
    // Виджеты интерфейса
    private LeftItemListWidget leftList;
    private RightFilterListWidget rightList;
    private class_342 leftSearch;
    private class_342 rightSearch;
    private class_4185 addButton; // сейчас не используется
    private class_4185 removeButton; // сейчас не используется
    private class_4185 closeButton;

    // Полный список предметов из реестра (один раз на открытие GUI)
    private List<class_1792> allItems = new ArrayList<>();

    public AutoDropScreen() {
        super(class_2561.method_43471("nihongo.screen.title"));
    }

    @Override
    protected void method_25426() {
        // Базовые отступы и ширина колонки/высота списков
        int pad = 8;
        int top = 54; // чуть ниже, чтобы не перекрываться с заголовками колонок
        int bottom = this.field_22790 - 64; // место под кнопки снизу
        // Two equal columns with three pads around them. For example, a width of 320 gives w =
        // (320 - 24) / 2 = 148: the left column starts at 8, the right at 164, and the right edge
        // sits 8 pixels from the border.
        int w = (this.field_22789 - pad * 3) / 2; // ширина левой/правой колонки (3 паддинга: слева, между колонками и справа)

        // Сохраняем полный список предметов для фильтрации в левом списке
        allItems = class_7923.field_41178.method_10220().toList();

        // Левая панель поиска (по всем предметам)
        leftSearch = new class_342(this.field_22793, pad, 28, w, 20, class_2561.method_43471("nihongo.search.left"));
        leftSearch.method_47404(class_2561.method_43471("nihongo.search.placeholder"));
        // The responder rebuilds the left list on every text change. It reads leftList, which is
        // only assigned further down in this method.
        leftSearch.method_1863(s -> this.refreshLeftList());
        // Правая панель поиска (фильтр только среди отмеченных)
        rightSearch = new class_342(this.field_22793, pad * 2 + w, 28, w, 20, class_2561.method_43471("nihongo.search.right"));
        rightSearch.method_47404(class_2561.method_43471("nihongo.search.placeholder"));
        // The same applies here: the responder reads rightList, which is assigned below.
        rightSearch.method_1863(s -> this.refreshRightList());
        // Добавляем в дерево выбора/фокуса, чтобы можно было вводить текст
        this.method_25429(leftSearch);
        this.method_25429(rightSearch);
        this.method_37063(leftSearch);
        this.method_37063(rightSearch);

        // Левая колонка — полный список предметов (по ней работает фильтр по левой строке)
        leftList = new LeftItemListWidget(this.field_22787, w, bottom - top, top, bottom, 24, stack -> {
            // Adds the item and then rebuilds only the right list. The left list keeps its
            // entries, so double-click tracking there is not reset.
            AutoDropClientLogic.addItem(stack);
            this.refreshRightList();
        });
        // Правая колонка — список выбранных для автосброса
        rightList = new RightFilterListWidget(this.field_22787, w, bottom - top, top, bottom, 24, stack -> {
            // Removes the item and then rebuilds the right list, which replaces every entry in it.
            AutoDropClientLogic.removeItem(stack);
            this.refreshRightList();
        });
        // The list x positions match the search fields above them: 8 for the left and 2 * 8 + w
        // for the right.
        leftList.method_25333(pad);
        rightList.method_25333(pad * 2 + w);
        // Регистрируем списки как дочерние элементы, чтобы работали клики, прокрутка и т.п.
        this.method_25429(leftList);
        this.method_37063(leftList);
        this.method_25429(rightList);
        this.method_37063(rightList);

        // Заполняем списки исходными данными
        refreshLeftList();
        refreshRightList();

        // Кнопка вкл/выкл автосброса — центральная внизу
        int cx = this.field_22789 / 2;
        // The label is computed from the current state and set again after the flip, so it always
        // matches isEnabled.
        class_4185 toggle = class_4185.method_46430(getToggleText(), b -> {
            AutoDropClientLogic.setEnabled(!AutoDropClientLogic.isEnabled());
            b.method_25355(getToggleText());
        }).method_46434(cx - 60, this.field_22790 - 60, 120, 20).method_46431();
        this.method_37063(toggle);

        // Кнопка «Готово» — закрывает окно
        this.closeButton = this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), b -> this.method_25419()).method_46434(cx - 40, this.field_22790 - 32, 80, 20).method_46431());
    }

    /**
     * Текст на кнопке вкл/выкл в зависимости от состояния.
     * Сейчас жёстко на русском.
     */
    private class_2561 getToggleText() {
        return AutoDropClientLogic.isEnabled() ? class_2561.method_43470("Автосброс: Вкл") : class_2561.method_43470("Автосброс: Выкл");
    }

    /**
     * Перестраивает список всех предметов, применяя текущий фильтр из левой строки.
     * Проверяем подстроку и в локализованном названии, и в ключе перевода.
     */
    private void refreshLeftList() {
        // Lower-casing with Locale.ROOT gives the same result on every system locale. A filter
        // that is empty after trimming, including one made only of spaces, lists every item.
        String filter = leftSearch.method_1882().trim().toLowerCase(Locale.ROOT);
        leftList.clearItems();
        for (class_1792 item : allItems) {
            String key = item.method_7876();
            if (!filter.isEmpty()) {
                // An item is kept if the filter is a substring of either its translated name or
                // its raw translation key.
                String name = class_2561.method_43471(key).getString().toLowerCase(Locale.ROOT);
                String keyLower = key.toLowerCase(Locale.ROOT);
                // Пропускаем предметы, у которых ни название, ни ключ не содержат подстроку фильтра
                if (!name.contains(filter) && !keyLower.contains(filter)) continue;
            }
            leftList.addItem(new ItemListWidget.ItemEntry(item));
        }
    }

    /**
     * Обновляет правый список — это то, что реально будет выбрасываться автоматически.
     * Использует правую строку поиска для дополнительной фильтрации отмеченных.
     */
    private void refreshRightList() {
        String filter = rightSearch.method_1882().trim().toLowerCase(Locale.ROOT);
        rightList.clearItems();
        // The entries follow the iteration order of getFilter and are created fresh on every call.
        for (class_1792 item : AutoDropClientLogic.getFilter()) {
            String key = item.method_7876();
            if (!filter.isEmpty()) {
                String name = class_2561.method_43471(key).getString().toLowerCase(Locale.ROOT);
                String keyLower = key.toLowerCase(Locale.ROOT);
                if (!name.contains(filter) && !keyLower.contains(filter)) continue;
            }
            rightList.addItem(new ItemListWidget.ItemEntry(item));
        }
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        this.method_25420(ctx);
        // Заголовки колонок, чтобы было понятно, что где
        ctx.method_27534(this.field_22793, class_2561.method_43471("nihongo.column.all_items"), leftList.method_25342() + leftList.method_25322() / 2 - 2, 8, 0xFFFFFF);
        ctx.method_27534(this.field_22793, class_2561.method_43471("nihongo.column.filtered_items"), rightList.method_25342() + rightList.method_25322() / 2 - 2, 8, 0xFFFFFF);

        // Стандартный рендер виджетов (кнопки, поля ввода, списки)
        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        return super.method_25401(mouseX, mouseY, amount);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // The left field is tried first. The first field that reports the key as handled stops it
        // from reaching the screen's own handling.
        if (leftSearch.method_25404(keyCode, scanCode, modifiers) || rightSearch.method_25404(keyCode, scanCode, modifiers)) return true;
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Characters go through the same order, left field first, then right.
        if (leftSearch.method_25400(chr, modifiers) || rightSearch.method_25400(chr, modifiers)) return true;
        return super.method_25400(chr, modifiers);
    }

    @Override
    public void method_25419() {
        // Clears the current screen. The guard skips this when method_1551 returns null.
        if (class_310.method_1551() != null) class_310.method_1551().method_1507(null);
    }
}
