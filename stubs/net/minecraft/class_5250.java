// Stand-in for Minecraft 1.20.1's MutableText (class_5250): holds a text; translates it from the en_us.json files.
package net.minecraft;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import net.minecraft.client.main.Main;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;
    private final String keyOrLiteral;
    private final Object[] args;

    /**
     * Only the en_us files are read, from the class path, whereas Minecraft also loads the
     * player's chosen language over en_us.
     */
    class_5250(String keyOrLiteral, Object[] args) {
        this.keyOrLiteral = keyOrLiteral;
        this.args = args;
    }

    @Override
    public String getString() {
        if (args == null) return keyOrLiteral;
        String translated = language().get(keyOrLiteral);
        if (translated == null) return keyOrLiteral;
        return args.length == 0 ? translated : String.format(translated, args);
    }

    private static Map<String, String> language() {
        if (language != null) return language;
        language = new HashMap<>();
        List<String> namespaces = new ArrayList<>(List.of("minecraft"));
        for (JsonObject mod : Main.mods()) namespaces.add(mod.get("id").getAsString());
        for (String namespace : namespaces) {
            URL url = class_5250.class.getResource("/assets/" + namespace + "/lang/en_us.json");
            if (url != null) Main.json(url).entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
        }
        return language;
    }
}
