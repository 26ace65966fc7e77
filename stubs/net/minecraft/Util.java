// Stand-in for Util.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public final class Util {

    public static String makeDescriptionId(String type, ResourceLocation id) {
        // Unlike the game's Util, a null id throws here.
        return type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }
}
