// Stand-in for Minecraft 1.20.1's EntryListWidget (class_350): a scrolling list of rows that can be clicked and selected.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_350<E extends class_350.class_351<E>> extends class_362 implements class_4068 {
    protected int field_22742;
    protected int field_19088;
    private final int top;
    private final int bottom;
    private final int itemHeight;
    private final List<E> children = new ArrayList<>();
    private E selected;
    private double scrollAmount;

    public class_350(class_310 client, int width, int height, int top, int bottom, int itemHeight) {
        this.field_22742 = width;
        this.top = top;
        this.bottom = bottom;
        this.itemHeight = itemHeight;
    }

    /**
     * This flag and the background flag below are ignored. Minecraft uses them to turn the
     * selection outline and the list background on or off.
     */
    public void method_29344(boolean renderSelection) {}

    public void method_31322(boolean renderBackground) {}

    protected void method_25339() {
        children.clear();
        selected = null;
    }

    protected int method_25321(E entry) {
        children.add(entry);
        return children.size() - 1;
    }

    public E method_25334() {
        return selected;
    }

    @SuppressWarnings("unchecked")
    public E method_25336() {
        return (E) super.method_25399();
    }

    @Override
    public List<E> method_25396() {
        return children;
    }

    protected int method_25340() {
        return children.size();
    }

    protected final E method_25308(double x, double y) {
        int half = method_25322() / 2;
        int center = field_19088 + field_22742 / 2;
        int m = (int) Math.floor(y - top) + (int) scrollAmount - 4;
        int row = m / itemHeight;
        boolean inRow = x < method_25329() && x >= center - half && x <= center + half;
        return inRow && m >= 0 && row < children.size() ? children.get(row) : null;
    }

    protected int method_25329() {
        return field_22742 / 2 + 124;
    }

    public void method_25333(int left) {
        field_19088 = left;
    }

    public int method_25342() {
        return field_19088 + field_22742 / 2 - method_25322() / 2 + 2;
    }

    public int method_25322() {
        return 220;
    }

    public void method_37020(class_6382 builder) {}

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return mouseY >= top && mouseY <= bottom && mouseX >= field_19088 && mouseX <= field_19088 + field_22742;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!method_25405(mouseX, mouseY)) return false;
        E entry = method_25308(mouseX, mouseY);
        if (entry != null && entry.method_25402(mouseX, mouseY, button)) {
            method_25395(entry);
            selected = entry;
        }
        return true;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        int maxScroll = Math.max(0, children.size() * itemHeight - (bottom - top - 4));
        scrollAmount = Math.max(0, Math.min(maxScroll, scrollAmount - amount * itemHeight / 2));
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Finds a hovered row even when the pointer is above or below the list. Minecraft first
        // checks that the pointer is over the list.
        E hovered = method_25308(mouseX, mouseY);
        for (int i = 0; i < children.size(); i++) {
            int rowTop = top + 4 + i * itemHeight - (int) scrollAmount;
            if (rowTop + itemHeight < top || rowTop > bottom) continue;
            E entry = children.get(i);
            entry.method_25343(context, i, rowTop, method_25342(), method_25322(), itemHeight - 4, mouseX, mouseY, entry == hovered, delta);
        }
    }

    public abstract static class class_351<E extends class_351<E>> implements class_364 {
        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta);
    }
}
