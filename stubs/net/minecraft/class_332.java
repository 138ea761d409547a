// Stand-in for Minecraft 1.20.1's DrawContext (class_332): the renderer, printing one line per call.
package net.minecraft;

public class class_332 {
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        System.out.println("centered " + centerX + "," + y + ": " + text.getString());
    }

    public void method_51427(class_1799 stack, int x, int y) {
        System.out.println("item " + x + "," + y + ": " + class_7923.field_41178.method_10221(stack.method_7909()));
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        System.out.println("text " + x + "," + y + ": " + text.getString());
        // Returns the starting x. Minecraft returns the x where the text ends.
        return x;
    }
}
