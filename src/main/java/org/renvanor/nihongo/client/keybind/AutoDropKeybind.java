/*
 * Declares a client-only key binding for the "key.nihongo.autodrop" translation key under
 * "category.nihongo", with L as its default key.
 */
package org.renvanor.nihongo.client.keybind;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class AutoDropKeybind {
    /**
     * Null until register runs, so register must be called before anything reads this field.
     */
    public static class_304 OPEN_GUI;

    public static void register() {
        OPEN_GUI = KeyBindingHelper.registerKeyBinding(
                new class_304("key.nihongo.autodrop", class_3675.class_307.field_1668, GLFW.GLFW_KEY_L, "category.nihongo")
        );
    }
}
