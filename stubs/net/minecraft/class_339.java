// Stand-in for Minecraft 1.20.1's ClickableWidget (class_339): position, size, message and focus of a widget.
package net.minecraft;

public abstract class class_339 implements class_364, class_4068 {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    protected class_2561 message;
    protected boolean focused;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    protected void onClick() {}

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // There is no active or visible check here. Minecraft ignores clicks on inactive or hidden
        // widgets.
        if (button != 0 || !method_25405(mouseX, mouseY)) return false;
        onClick();
        return true;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }
}
