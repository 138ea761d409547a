// Stand-in for Minecraft 1.20.1's PlayerEntity (class_1657): a player's inventory and its screen handler.
package net.minecraft;

public abstract class class_1657 {
    private final class_1661 inventory = new class_1661();
    public final class_1723 field_7498 = new class_1723(inventory);

    public class_1661 method_31548() {
        return inventory;
    }
}
