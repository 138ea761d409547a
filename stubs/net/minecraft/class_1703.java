// Stand-in for Minecraft 1.20.1's ScreenHandler (class_1703): a sync id and the slots it shows.
package net.minecraft;

public abstract class class_1703 {
    public final int field_7763;
    public final class_2371<class_1735> field_7761 = new class_2371<>();

    protected class_1703(int syncId) {
        this.field_7763 = syncId;
    }
}
