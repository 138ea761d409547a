/*
 * Every client tick, while enabled, drops the first local-player inventory stack whose item is in
 * a filter set. It makes at most one drop per tick. Each drop turns the inventory index into a
 * slot id of the player's field_7498 handler and sends a click whose button picks a single item or
 * a whole stack by drop mode. The filter is kept as a JSON list of registry id strings in the
 * Fabric config directory, read once by init and rewritten whenever a change alters the set. The
 * enabled flag and drop mode live only in memory.
 */
package org.renvanor.nihongo.client.logic;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class AutoDropClientLogic {

    /**
     * Insertion-ordered and duplicate-free, which sets the order of ids in the saved file.
     */
    private static final Set<class_1792> FILTER = new LinkedHashSet<>();
    private static boolean didDropThisTick = false;
    private static boolean enabled = true;
    private static String dropMode = "stack";

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String CONFIG_FILE = "nihongo_autodrop.json";

    public static void init() {
        loadFilter();

        // init must run once: it loads the filter, then registers this handler, so calling it
        // twice adds a second handler.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!enabled) return;
            // Reset at the start of each tick; together with the loop condition it limits the
            // handler to one click per tick.
            didDropThisTick = false;

            class_746 player = client.field_1724;
            if (player == null) return;

            for (int invIndex = 0; invIndex < player.method_31548().method_5439() && !didDropThisTick; invIndex++) {
                class_1799 stack = player.method_31548().method_5438(invIndex);
                if (!stack.method_7960() && FILTER.contains(stack.method_7909())) {
                    // Null when no handler slot maps to this index; that stack is then skipped and
                    // the scan goes on.
                    Integer slotId = findSlotIdForInventoryIndex(player.field_7498, player.method_31548(), invIndex);
                    if (slotId != null) {
                        // Only "single", in any letter case, gives 0; "stack" and every other
                        // string give 1.
                        int button = dropMode.equalsIgnoreCase("single") ? 0 : 1; // 0 = drop one item, 1 = drop the whole stack
                        clickThrow(player.field_7498, slotId, button);
                        // Set even when clickThrow returns early, so the tick still ends its scan.
                        didDropThisTick = true;
                    }
                }
            }
        });
    }

    private static void clickThrow(class_1703 handler, int slotId, int button) {
        class_310 mc = class_310.method_1551();
        // Without the client, its field_1761 or its player, the click is skipped without any
        // error.
        if (mc == null || mc.field_1761 == null || mc.field_1724 == null) return;
        mc.field_1761.method_2906(handler.field_7763, slotId, button, class_1713.field_7795, mc.field_1724);
    }

    /**
     * Returns the slot's position in field_7761, not the inventory index. For example, if entry 36
     * belongs to inv and reports index 0, the result is 36. Slot ownership is compared by
     * reference.
     */
    private static Integer findSlotIdForInventoryIndex(class_1703 handler, class_1661 inv, int invIndex) {
        for (int id = 0; id < handler.field_7761.size(); id++) {
            class_1735 slot = handler.field_7761.get(id);
            if (slot.field_7871 == inv && slot.method_34266() == invIndex) {
                return id;
            }
        }
        return null;
    }

    // Filter management
    public static void addItem(class_1792 item) {
        // A write happens only when the set actually changed, so re-adding an item does not touch
        // the file.
        if (FILTER.add(item)) saveFilter();
    }

    public static void addAll(Collection<class_1792> items) {
        boolean changed = false;
        for (class_1792 item : items) {
            if (FILTER.add(item)) changed = true;
        }
        // At most one write for the whole batch, and none if every item was already present.
        if (changed) saveFilter();
    }

    public static void removeItem(class_1792 item) {
        if (FILTER.remove(item)) saveFilter();
    }

    public static Set<class_1792> getFilter() {
        // A read-only live view that reflects later adds and removes.
        return Collections.unmodifiableSet(FILTER);
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setDropMode(String mode) {
        // Not validated; any value other than "single" acts as whole-stack mode.
        dropMode = mode;
    }

    public static String getDropMode() {
        return dropMode;
    }

    private static Path getConfigPath() {
        Path configDir = FabricLoader.getInstance().getConfigDir();
        return configDir.resolve(CONFIG_FILE);
    }

    private static void saveFilter() {
        try {
            Path path = getConfigPath();
            List<String> ids = new ArrayList<>();
            for (class_1792 item : FILTER) {
                class_2960 id = class_7923.field_41178.method_10221(item);
                // Items with no registry id are left out of the file, though they stay in memory.
                if (id != null) ids.add(id.toString());
            }
            Files.createDirectories(path.getParent());
            // The default open options truncate the existing file, so it holds only the current
            // set.
            try (BufferedWriter writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
                GSON.toJson(ids, writer);
            }
        } catch (Exception e) {
            // On failure the in-memory filter is kept and the file may be stale.
            System.err.println("[Nihongo] Failed to save filter: " + e.getMessage());
        }
    }

    private static void loadFilter() {
        // Cleared first, so a missing or unreadable file leaves an empty filter.
        FILTER.clear();
        Path path = getConfigPath();
        if (!Files.exists(path)) return;
        try (BufferedReader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            Type listType = new TypeToken<List<String>>(){}.getType();
            // Gson returns null for an empty file, which is why the null check follows.
            List<String> ids = GSON.fromJson(reader, listType);
            if (ids != null) {
                for (String idString : ids) {
                    // Entries that parse to null are skipped instead of aborting the load.
                    class_2960 id = class_2960.method_12829(idString);
                    if (id != null) {
                        class_1792 item = class_7923.field_41178.method_10223(id);
                        // Duplicate ids in the file collapse into one entry in the set.
                        if (item != null) FILTER.add(item);
                    }
                }
            }
        } catch (Exception e) {
            // A failure partway through keeps the items added before it.
            System.err.println("[Nihongo] Failed to load filter: " + e.getMessage());
        }
    }
}
