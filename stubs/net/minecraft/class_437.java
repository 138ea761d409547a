// Stand-in for Minecraft 1.20.1's Screen (class_437): a screen's children, drawables, init, render and close.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 extends class_362 implements class_4068 {
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();

    /**
     * The title is dropped here. Minecraft's Screen keeps it.
     */
    protected class_437(class_2561 title) {}

    protected void method_25426() {}

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        drawables.clear();
        method_25426();
    }

    protected <T extends class_364> T method_25429(T child) {
        children.add(child);
        return child;
    }

    protected <T extends class_364 & class_4068> T method_37063(T drawableChild) {
        drawables.add(drawableChild);
        return method_25429(drawableChild);
    }

    @Override
    public List<? extends class_364> method_25396() {
        return children;
    }

    /**
     * Draws nothing here. Minecraft fills the screen's background.
     */
    public void method_25420(class_332 context) {}

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : drawables) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here. Minecraft first checks shouldCloseOnEsc, and it also moves
        // focus on Tab.
        if (keyCode == 256) {
            method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
