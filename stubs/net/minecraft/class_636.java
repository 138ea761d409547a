// Stand-in for Minecraft 1.20.1's ClientPlayerInteractionManager (class_636): slot clicks; THROW drops from the slot.
package net.minecraft;

public class class_636 {
    public void method_2906(int syncId, int slotId, int button, class_1713 action, class_1657 player) {
        class_1735 slot = player.field_7498.field_7761.get(slotId);
        class_1799 stack = slot.field_7871.method_5438(slot.method_34266());
        // Only THROW is acted on here; Minecraft applies every action and sends it to the server.
        if (action != class_1713.field_7795 || stack.method_7960()) return;
        int count = button == 0 ? 1 : stack.method_7947();
        System.out.println("threw " + new class_1799(stack.method_7909(), count) + " from slot " + slotId);
        stack.method_7934(count);
    }
}
