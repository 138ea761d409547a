/*
 * Exercises the auto-drop mod end to end: the client is started once, then each test feeds text
 * commands through Main.command and checks what they print, the AutoDropClientLogic filter and the
 * JSON file it saves. The client, its player and the filter are shared by every test in this JVM,
 * so reset puts them back in a known state first: no open screen, all 41 inventory slots empty, an
 * empty filter, auto-drop enabled and stack mode. The restart test instead launches fresh JVMs in
 * a temporary game folder, so that loading a saved list can be checked from a cold start.
 */
package org.renvanor.nihongo;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.renvanor.nihongo.client.logic.AutoDropClientLogic;

/** Drives the mod through the stand-in client, as the game joins it; left rows are drawn at x 28, right rows at x 237. */
class NihongoTest {
    /**
     * The path is relative to the working directory, as FabricLoader.getConfigDir resolves its
     * config folder here, so this is the file the mod saves to.
     */
    private static final Path CONFIG = Path.of("config", "nihongo_autodrop.json");

    @BeforeAll
    static void load() throws IOException {
        // Deleted before the client starts so a list saved by an earlier run is not loaded into
        // the filter.
        Files.deleteIfExists(CONFIG);
        Main.start();
    }

    @BeforeEach
    void reset() {
        class_310 client = class_310.method_1551();
        // A null screen just clears the open one, so every test starts with no screen taking keys
        // or clicks.
        client.method_1507(null);
        // Slots 0 to 40 are the whole player inventory: hotbar, main, armour and off hand.
        for (int i = 0; i < 41; i++) client.field_1724.method_31548().method_5447(i, class_1799.field_8037);
        // Iterates a copy, since removeItem changes the filter being walked.
        new ArrayList<>(AutoDropClientLogic.getFilter()).forEach(AutoDropClientLogic::removeItem);
        AutoDropClientLogic.setEnabled(true);
        AutoDropClientLogic.setDropMode("stack");
    }

    private static String run(String... commands) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // UTF-8 on both ends keeps the Cyrillic toggle label intact, and autoflush makes each
        // println land in the buffer.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String command : commands) Main.command(command);
        } finally {
            // Restored in finally so a failing command cannot leave later output captured.
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    private static List<String> rows(String drawn, int x) {
        // Keeps only text lines drawn at column x and strips their prefix. For x 28, "text 28,64:
        // Stone" gives "Stone", and the comma after the number keeps "text 280," from matching.
        return drawn.lines().filter(l -> l.startsWith("text " + x + ",")).map(l -> l.substring(l.indexOf(": ") + 2)).toList();
    }

    private static class_1792 item(String id) {
        // An id without a namespace, such as "bone", parses as minecraft:bone before the registry
        // lookup.
        return class_7923.field_41178.method_10223(class_2960.method_12829(id));
    }

    @Test
    void loadingRegistersTheKeyUnderItsEnglishNames() {
        assertEquals("Nihongo: Open auto-drop settings = L\n", run("controls"));
    }

    @Test
    void keyOpensTheScreen() {
        // The key press is only counted at first. The tick consumes it and opens the screen, so
        // tests type key l and then tick.
        String drawn = run("key l", "tick", "draw");
        // A search box draws its placeholder 4 pixels right of its left edge, so these lines place
        // the two boxes at x 8 and x 217.
        for (String shown : List.of("All items", "Auto-drop list", "12,34: Search...", "221,34: Search...", "28,64: Stone", "Автосброс: Вкл", "Done")) {
            assertTrue(drawn.contains(shown), shown);
        }
    }

    @Test
    void leftSearchMatchesNameOrKeyInAnyCase() {
        // The click at 20,30 focuses the left search box so typed characters reach it.
        run("key l", "tick", "click 20 30");
        assertEquals(List.of("Dirt"), rows(run("type DIRT", "draw"), 28));
        // Two backspaces leave "DI", which matches both Dirt and Diamond.
        assertEquals(List.of("Dirt", "Diamond"), rows(run("key backspace", "key backspace", "draw"), 28));
        // "Spider_" can only match the item's id or key, where the space is an underscore.
        assertEquals(List.of("Spider Eye"), rows(run("key backspace", "key backspace", "type Spider_", "draw"), 28));
        // "zzz" is appended to "Spider_", so no row matches.
        assertEquals(List.of(), rows(run("type zzz", "draw"), 28));
    }

    @Test
    void doubleClickAddsAndSavesSingleClickOnlySelects() throws IOException {
        // y 86 is the second row, Dirt. A single click there must leave the filter empty.
        run("key l", "tick", "click 20 86");
        assertTrue(AutoDropClientLogic.getFilter().isEmpty());
        // The trailing 2 double-clicks the third row, Cobblestone, which then shows on the right
        // and is written to the file.
        assertEquals(List.of("Cobblestone"), rows(run("click 20 110 2", "draw"), 237));
        assertTrue(Files.readString(CONFIG).contains("\"minecraft:cobblestone\""));
    }

    @Test
    void rightSearchFiltersAndDoubleClickRemoves() throws IOException {
        // Adds Stone and Dirt by double clicks, then focuses the right search box.
        run("key l", "tick", "click 20 62 2", "click 20 86 2", "click 230 30");
        assertEquals(List.of("Dirt"), rows(run("type dir", "draw"), 237));
        // Once the search leaves only Dirt on the right, the first row at y 62 is Dirt.
        run("click 230 62 2");
        assertEquals(List.of(item("stone")), List.copyOf(AutoDropClientLogic.getFilter()));
        assertFalse(Files.readString(CONFIG).contains("dirt"));
    }

    @Test
    void toggleFlipsAndNothingIsThrownWhileOff() {
        // Stone is added and 5 are given so there is something to throw. 213,190 is the toggle.
        run("key l", "tick", "click 20 62 2", "give stone 5", "click 213 190");
        assertTrue(run("draw").contains("Автосброс: Выкл"));
        // Nothing printed means no stack was thrown while auto-drop is off.
        assertEquals("", run("tick"));
        assertTrue(run("click 213 190", "draw").contains("Автосброс: Вкл"));
        assertTrue(run("click 180 183", "draw").contains("Автосброс: Выкл")); // upper edge, over the left column
    }

    @Test
    void doneAndEscapeClose() {
        // 213,218 is the Done button.
        run("key l", "tick", "click 213 218");
        assertNull(class_310.method_1551().field_1755);
        // Escape is key code 256, which closes the screen.
        run("key l", "tick", "key escape");
        assertNull(class_310.method_1551().field_1755);
    }

    @Test
    void eachTickThrowsOneChosenStackThroughItsSlot() {
        AutoDropClientLogic.addItem(item("bone"));
        // Inventory slot 0 is handler slot 36 and slot 20 stays 20. This follows the player screen
        // handler's order: 5 crafting slots, 4 armour, 27 main, then 9 hotbar.
        run("give bone 64 0", "give dirt 10 1", "give bone 3 20");
        assertEquals("threw 64 minecraft:bone from slot 36\n", run("tick"));
        assertEquals("threw 3 minecraft:bone from slot 20\n", run("tick"));
        // The third tick throws nothing because dirt is not in the filter, so only dirt remains,
        // in slot 1.
        assertEquals("1: 10 minecraft:dirt\n", run("tick", "inv"));
    }

    @Test
    void singleDropModeThrowsOneItem() {
        AutoDropClientLogic.setDropMode("single");
        AutoDropClientLogic.addItem(item("bone"));
        // Of the 5 bones only 1 is thrown.
        assertEquals("threw 1 minecraft:bone from slot 36\n", run("give bone 5 0", "tick"));
    }

    @Test
    void addAllAddsAndSavesEach() throws IOException {
        AutoDropClientLogic.addAll(List.of(item("sand"), item("torch")));
        assertEquals(List.of(item("sand"), item("torch")), List.copyOf(AutoDropClientLogic.getFilter()));
        // (?s) lets "." match across line breaks. The pattern also requires sand to be written
        // before torch.
        assertTrue(Files.readString(CONFIG).matches("(?s).*\"minecraft:sand\".*\"minecraft:torch\".*"));
    }

    @Test
    void withoutPlayerTickDoesNothing() {
        AutoDropClientLogic.addItem(item("bone"));
        run("give bone 5 0");
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        // Runs the tick directly with no player. The player is restored in finally so later tests
        // still have one.
        client.field_1724 = null;
        try {
            client.method_1574();
        } finally {
            client.field_1724 = player;
        }
        // All 5 bones stay in slot 0.
        assertEquals("0: 5 minecraft:bone\n", run("inv"));
    }

    @Test
    void narrationSaysTheSelectedRow() {
        // The left list holds 14 items. The single click at y 86 selects Dirt, the second row.
        assertEquals("Dirt\nSelected list row 2 out of 14\n", run("key l", "tick", "click 20 86", "narrate"));
    }

    @Test
    void scrollingShowsLowerRowsAndClicksLandOnThem() {
        run("key l", "tick");
        assertFalse(rows(run("draw"), 28).contains("Spider Eye"));
        // A negative amount scrolls down, and the list clamps the result at its lowest scroll.
        assertTrue(rows(run("scroll 20 100 -20", "draw"), 28).contains("Spider Eye"));
        // After scrolling, y 90 falls on the Spider Eye row.
        assertTrue(run("click 20 90", "narrate").startsWith("Spider Eye\n"));
    }

    @Test
    void restartLoadsTheSavedListSkippingBadIdsAndSurvivesBadJson(@TempDir Path game) throws Exception {
        Path config = Files.createDirectories(game.resolve("config")).resolve("nihongo_autodrop.json");
        // The list holds one known id, one unknown id, and one that fails to parse because of its
        // capitals, space and "!".
        Files.writeString(config, "[\"minecraft:bone\", \"minecraft:no_such_item\", \"Bad Id!\"]");
        // Adding Dirt makes this run save the filter. The next run reads it back as Bone and Dirt,
        // so both bad entries were dropped.
        start(game, "key l\ntick\nclick 20 86 2\n");
        assertEquals(List.of("Bone", "Dirt"), rows(start(game, "key l\ntick\ndraw\n"), 237));
        // Unreadable JSON must only print the failure message and leave the list empty.
        Files.writeString(config, "not json");
        String output = start(game, "key l\ntick\ndraw\n");
        assertTrue(output.contains("[Nihongo] Failed to load filter: "));
        assertEquals(List.of(), rows(output, 237));
    }

    /** Starts the stand-in client in its own JVM, in the game folder given, and types the commands. */
    private static String start(Path game, String commands) throws Exception {
        // Uses the same java binary and classpath and runs in the game folder, so that folder's
        // config is used. Stderr is merged into stdout so the load-failure message is read.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Main.class.getName()).directory(game.toFile()).redirectErrorStream(true).start();
        // Closing stdin marks the end of the commands so the process can finish.
        try (var in = process.getOutputStream()) {
            in.write(commands.getBytes(StandardCharsets.UTF_8));
        }
        // All output is read before waitFor so a full pipe cannot block the child.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A nonzero exit fails the test with the captured output as its message.
        assertEquals(0, process.waitFor(), output);
        return output;
    }
}
