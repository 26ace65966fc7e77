// Stand-in for LootModifierManager: reads the global list and each modifier it names.
package net.minecraftforge.common.loot;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.StandInLauncher;

public final class LootModifierManager {
    /**
     * Reads one list from the classpath, unlike Forge, which merges such lists over data packs.
     */
    public static List<IGlobalLootModifier> getAllLootMods() {
        List<IGlobalLootModifier> modifiers = new ArrayList<>();
        String list = "data/forge/loot_modifiers/global_loot_modifiers.json";
        StandInLauncher.readJson(list).getAsJsonObject().getAsJsonArray("entries").forEach(entry -> {
            ResourceLocation id = ResourceLocation.parse(entry.getAsString());
            modifiers.add(IGlobalLootModifier.DIRECT_CODEC.decode(StandInLauncher.readJson("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json")));
        });
        return modifiers;
    }
}
