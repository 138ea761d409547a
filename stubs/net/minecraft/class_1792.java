// Stand-in for Minecraft 1.20.1's Item (class_1792): an item type; its translation key comes from its registry id.
package net.minecraft;

public class class_1792 implements class_1935 {
    @Override
    public class_1792 method_8389() {
        return this;
    }

    public String method_7876() {
        return "item." + class_7923.field_41178.method_10221(this).toString().replace(':', '.');
    }
}
