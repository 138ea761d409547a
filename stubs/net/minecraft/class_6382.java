// Stand-in for Minecraft 1.20.1's NarrationMessageBuilder (class_6382): takes the texts the narrator says.
package net.minecraft;

public interface class_6382 {
    void method_37034(class_6381 part, class_2561 text);
}
