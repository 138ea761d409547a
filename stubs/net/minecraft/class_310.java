// Stand-in for Minecraft 1.20.1's MinecraftClient (class_310): one client, its player, screen and tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_636 field_1761;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        // The size is fixed at 427 by 240. Minecraft uses the window's scaled size.
        if (screen != null) screen.method_25423(this, 427, 240);
    }

    public void method_1574() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
