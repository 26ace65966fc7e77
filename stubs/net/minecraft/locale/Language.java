// Stand-in for Language: en_us from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.util.*;

import net.minecraftforge.fml.StandInLauncher;

public final class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    private Language() {
        StandInLauncher.resources("assets", "lang").forEach((id, json) -> {
            if (id.getPath().equals("en_us")) {
                json.getAsJsonObject().entrySet().forEach(entry -> entries.put(entry.getKey(), entry.getValue().getAsString()));
            }
        });
    }

    public static synchronized Language getInstance() {
        if (instance == null) { instance = new Language(); }
        return instance;
    }

    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
