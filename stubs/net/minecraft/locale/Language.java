// Stand-in for this Minecraft 1.20.1 class.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

/** The English texts of the loaded mods; the game's own are not here. */
public final class Language {
    private static final Map<String, String> TEXTS = new HashMap<>();

    public static void load(String namespace) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json"), "UTF-8")) {
            TEXTS.putAll(new Gson().fromJson(reader, Map.class));
        }
    }

    public static String get(String key) {
        return TEXTS.getOrDefault(key, key);
    }
}
