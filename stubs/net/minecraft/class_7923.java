// Stand-in for Minecraft 1.20.1's Registries (class_7923): a registry of a few vanilla items.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = items("stone", "dirt", "cobblestone", "gravel", "sand", "oak_log",
            "torch", "rotten_flesh", "bone", "string", "spider_eye", "gunpowder", "arrow", "diamond");

    private static class_7922<class_1792> items(String... paths) {
        Map<class_2960, class_1792> items = new LinkedHashMap<>();
        for (String path : paths) items.put(class_2960.method_12829(path), new class_1792());
        return new class_7922<>() {
            @Override
            public Stream<class_1792> method_10220() {
                return items.values().stream();
            }

            @Override
            public class_2960 method_10221(class_1792 item) {
                return items.entrySet().stream().filter(e -> e.getValue() == item).map(Map.Entry::getKey).findFirst().orElse(null);
            }

            @Override
            public class_1792 method_10223(class_2960 id) {
                // An unknown id gives null here, unlike Minecraft's defaulted item registry, which
                // gives air.
                return items.get(id);
            }
        };
    }
}
