// Stand-in for SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent HORSE_SADDLE = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.horse.saddle"));
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE =
            Holder.direct(new SoundEvent(ResourceLocation.withDefaultNamespace("item.armor.equip_netherite")));

}
