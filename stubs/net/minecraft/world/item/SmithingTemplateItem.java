// Stand-in for SmithingTemplateItem.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class SmithingTemplateItem extends Item {
    private final List<Component> texts;

    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component upgradeDescription,
                                Component baseSlotDescription, Component additionsSlotDescription,
                                List<ResourceLocation> baseSlotEmptyIcons, List<ResourceLocation> additionalSlotEmptyIcons) {
        super(new Properties());
        this.texts = List.of(upgradeDescription, appliesTo, ingredients, baseSlotDescription, additionsSlotDescription);
    }

    /**
     * Adds just the three texts; Minecraft's tooltip also adds headings and a blank line around
     * them.
     */
    public void appendHoverText(ItemStack stack, List<Component> tooltip) { tooltip.addAll(texts.subList(0, 3)); }
    public Component getBaseSlotDescription() { return texts.get(3); }
    public Component getAdditionSlotDescription() { return texts.get(4); }
}
