// Stand-in for Minecraft 1.20.1's PlayerInventory (class_1661): 0-8 hotbar, 9-35 main, 36-39 armour, 40 off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
    private final class_1799[] stacks = new class_1799[41];

    public class_1661() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return stacks.length;
    }

    @Override
    public class_1799 method_5438(int slot) {
        // A slot of 41 or above throws here. Minecraft instead returns the empty stack.
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }
}
