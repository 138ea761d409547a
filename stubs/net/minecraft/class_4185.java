// Stand-in for Minecraft 1.20.1's ButtonWidget (class_4185): a click presses it; render draws its message.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 onPress;

    private class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    @Override
    protected void onClick() {
        onPress.onPress(this);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Only the message is drawn. Minecraft also draws the button's background.
        context.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        /**
         * The size defaults to zero here. Minecraft's builder defaults to 150 by 20.
         */
        private int x, y, width, height;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress);
        }
    }
}
