// Stand-in for Minecraft 1.20.1's DefaultedRegistry (class_7922): ids to values, in registration order.
package net.minecraft;

import java.util.stream.Stream;

public interface class_7922<T> {
    Stream<T> method_10220();

    class_2960 method_10221(T value);

    T method_10223(class_2960 id);
}
