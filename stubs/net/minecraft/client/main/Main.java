// Stand-in for Minecraft 1.20.1's client main and Fabric Loader: loads the mods' entrypoints, then takes typed commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_350;
import net.minecraft.class_437;
import net.minecraft.class_636;
import net.minecraft.class_746;
import net.minecraft.class_7923;

public class Main {
    public static void main(String[] args) throws IOException {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) command(line.trim());
        }
    }

    /** Creates the client with a player in a world, then runs every "main" and then every "client" entrypoint. */
    public static void start() {
        class_310 client = new class_310();
        // The player is set before any entrypoint runs, unlike Minecraft, where it stays null
        // until a world is joined.
        client.field_1724 = new class_746();
        client.field_1761 = new class_636();
        for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
    }

    /** The fabric.mod.json of every mod on the class path. */
    public static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            // Every call rereads each fabric.mod.json on the class path, while Fabric Loader reads
            // them once at startup.
            for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) mods.add(json(url));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    public static JsonObject json(URL url) {
        try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<Object> entrypoints(String kind) {
        List<Object> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods()) {
            if (!mod.has("entrypoints") || !mod.getAsJsonObject("entrypoints").has(kind)) continue;
            // Each entry must be a plain class-name string with a no-argument constructor; Fabric
            // also accepts objects naming an adapter and value, and Class::member references.
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                try {
                    entrypoints.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return entrypoints;
    }

    public static void command(String line) {
        String[] words = line.split(" ");
        class_310 client = class_310.method_1551();
        class_437 screen = client.field_1755;
        class_1661 inventory = client.field_1724.method_31548();
        if (screen == null && List.of("type", "click", "scroll", "draw", "narrate").contains(words[0])) {
            System.out.println("no screen is open");
            return;
        }
        switch (words[0]) {
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) client.method_1574();
            }
            case "key" -> {
                int code = words[1].equals("escape") ? 256 : words[1].equals("backspace") ? 259 : Character.toUpperCase(words[1].charAt(0));
                if (screen != null) screen.method_25404(code, 0, 0);
                else class_304.method_1420(code);
            }
            case "type" -> line.substring(5).chars().forEach(c -> screen.method_25400((char) c, 0));
            case "click" -> {
                for (int i = words.length > 3 ? Integer.parseInt(words[3]) : 1; i > 0 && client.field_1755 != null; i--) {
                    class_437 clicked = client.field_1755;
                    clicked.method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
                    clicked.method_25406(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
                }
            }
            case "scroll" -> screen.method_25401(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            case "give" -> {
                int index = 0;
                if (words.length > 3) index = Integer.parseInt(words[3]);
                else while (index < 35 && !inventory.method_5438(index).method_7960()) index++;
                inventory.method_5447(index, new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(words[1])), Integer.parseInt(words[2])));
            }
            case "inv" -> {
                for (int i = 0; i < inventory.method_5439(); i++) {
                    if (!inventory.method_5438(i).method_7960()) System.out.println(i + ": " + inventory.method_5438(i));
                }
            }
            case "draw" -> screen.method_25394(new class_332(), 0, 0, 0);
            case "narrate" -> {
                if (screen.method_25399() instanceof class_350<?> list) list.method_37020((part, text) -> System.out.println(text.getString()));
            }
            case "controls" -> {
                for (class_304 key : KeyBindingHelper.CONTROLS) {
                    System.out.println(class_2561.method_43471(key.category).getString() + ": " + class_2561.method_43471(key.name).getString() + " = " + (char) key.code);
                }
            }
            default -> System.out.println("unknown command: " + line);
        }
    }
}
