// Stand-in for Minecraft 1.20.1's PlayerScreenHandler (class_1723): the 46 slots of the player's own inventory screen.
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        super(0);
        class_1661 crafting = new class_1661(); // crafting result and grid: another inventory
        for (int i = 0; i < 5; i++) field_7761.add(new class_1735(crafting, i, 0, 0));
        for (int i = 39; i >= 36; i--) field_7761.add(new class_1735(inventory, i, 0, 0));
        for (int i = 9; i < 36; i++) field_7761.add(new class_1735(inventory, i, 0, 0));
        for (int i = 0; i < 9; i++) field_7761.add(new class_1735(inventory, i, 0, 0));
        field_7761.add(new class_1735(inventory, 40, 0, 0));
    }
}
