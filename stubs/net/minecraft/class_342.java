// Stand-in for Minecraft 1.20.1's TextFieldWidget (class_342): a one-line text box that takes typing while focused.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private class_2561 placeholder;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    public String method_1882() {
        return text;
    }

    private void setText(String text) {
        this.text = text;
        if (changedListener != null) changedListener.accept(text);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        method_25365(super.method_25402(mouseX, mouseY, button));
        return focused;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only backspace at the end of the text is handled. Minecraft also handles arrows, delete
        // and editing at the cursor.
        if (!focused || keyCode != 259) return false;
        if (!text.isEmpty()) setText(text.substring(0, text.length() - 1));
        return true;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // There is no length limit here. Minecraft's field stops at 32 characters by default.
        if (!focused || chr == '§' || chr < ' ' || chr == 127) return false;
        setText(text + chr);
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        class_2561 shown = text.isEmpty() && placeholder != null ? placeholder : class_2561.method_43470(text);
        context.method_51439(class_310.method_1551().field_1772, shown, x + 4, y + (height - 8) / 2, 0xE0E0E0, true);
    }
}
