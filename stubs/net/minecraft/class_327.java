// Stand-in for Minecraft 1.20.1's TextRenderer (class_327): only passed around.
package net.minecraft;

public class class_327 {
}
