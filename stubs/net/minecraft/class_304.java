// Stand-in for Minecraft 1.20.1's KeyBinding (class_304): counts presses of its key code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    public final String name;
    public final int code;
    public final String category;
    private int presses;

    public class_304(String name, class_3675.class_307 type, int code, String category) {
        this.name = name;
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public static void method_1420(int code) {
        // Counts every binding with this code. Minecraft counts only the one binding its key map
        // holds for the key.
        for (class_304 key : ALL) if (key.code == code) key.presses++;
    }
}
