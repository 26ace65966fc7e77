/*
 * Declares every item of the mod in one deferred register: three materials, the upgrade smithing
 * template, two saddles, five tools and four armour pieces. Each entry is a supplier, so items and
 * their properties are built only when the registry fires. All tools share the ENDERITE tier for
 * durability and attack stats. The pickaxe, axe and shovel use the mod's own item classes, and the
 * mining ones carry a TOOL component built from the matching block tag. Armour takes its material
 * and per-slot durability from ModArmorMaterials. The small helpers at the end build the shared
 * property chains.
 */
package com.cynofen.enderiteendupdate.registry;

import com.cynofen.enderiteendupdate.item.EnderiteAxeItem;
import com.cynofen.enderiteendupdate.item.EnderitePickaxeItem;
import com.cynofen.enderiteendupdate.item.EnderiteShovelItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(
        ForgeRegistries.ITEMS,
        "enderite_end_update"
    );

    /**
     * fireResistant keeps dropped item entities of these materials from burning in fire and lava.
     */
    public static final RegistryObject<Item> RAW_ENDERITE = REGISTRY.register("raw_enderite", () ->
        new Item(new Item.Properties().fireResistant()));

    public static final RegistryObject<Item> ENDERITE_SCRAP = REGISTRY.register("enderite_scrap", () ->
        new Item(new Item.Properties().fireResistant()));

    public static final RegistryObject<Item> ENDERITE_INGOT = REGISTRY.register("enderite_ingot", () ->
        new Item(new Item.Properties().fireResistant()));

    /**
     * A method reference serves as the supplier; the template's text and slot icons are assembled
     * in createEnderiteUpgradeTemplate.
     */
    public static final RegistryObject<Item> ENDERITE_UPGRADE_SMITHING_TEMPLATE = REGISTRY.register(
        "enderite_upgrade_smithing_template",
        ModItems::createEnderiteUpgradeTemplate
    );

    /**
     * stacksTo(1) makes both saddles unstackable.
     */
    public static final RegistryObject<Item> ENDER_SADDLE = REGISTRY.register("ender_saddle", () ->
        new Item(new Item.Properties().stacksTo(1).fireResistant()));

    public static final RegistryObject<Item> FLYING_AXOLOTL_SADDLE = REGISTRY.register("flying_axolotl_saddle", () ->
        new Item(new Item.Properties().stacksTo(1).fireResistant()));

    /**
     * createAttributes adds 3 to the tier's damage bonus. The speed modifier of -2.4 is added to
     * the base of 4.0, giving 1.6 attacks per second.
     */
    public static final RegistryObject<Item> ENDERITE_SWORD = REGISTRY.register("enderite_sword", () ->
        new SwordItem(
            ModToolTiers.ENDERITE,
            toolProperties(new Item.Properties().fireResistant(), ModToolTiers.ENDERITE.getUses())
                .attributes(SwordItem.createAttributes(ModToolTiers.ENDERITE, 3, -2.4f))
        ));

    /**
     * The TOOL component built from MINEABLE_WITH_PICKAXE sets mining speed and which blocks count
     * as correct for drops. That same check gates the extra breaks in EnderiteAreaMining. A speed
     * of -2.8 leaves 1.2 attacks per second.
     */
    public static final RegistryObject<Item> ENDERITE_PICKAXE = REGISTRY.register("enderite_pickaxe", () ->
        new EnderitePickaxeItem(
            ModToolTiers.ENDERITE,
            toolProperties(new Item.Properties().fireResistant(), ModToolTiers.ENDERITE.getUses())
                .attributes(PickaxeItem.createAttributes(ModToolTiers.ENDERITE, 1.0F, -2.8f))
                .component(DataComponents.TOOL, ModToolTiers.ENDERITE.createToolProperties(BlockTags.MINEABLE_WITH_PICKAXE))
        ));

    /**
     * A speed of -3.0 leaves 1.0 attacks per second; the TOOL component limits correct drops to
     * the axe-mineable tag.
     */
    public static final RegistryObject<Item> ENDERITE_AXE = REGISTRY.register("enderite_axe", () ->
        new EnderiteAxeItem(
            ModToolTiers.ENDERITE,
            toolProperties(new Item.Properties().fireResistant(), ModToolTiers.ENDERITE.getUses())
                .attributes(DiggerItem.createAttributes(ModToolTiers.ENDERITE, 5.0F, -3.0F))
                .component(DataComponents.TOOL, ModToolTiers.ENDERITE.createToolProperties(BlockTags.MINEABLE_WITH_AXE))
        ));

    /**
     * Like the other diggers, the shovel gets its mining rules from the tier's TOOL component over
     * the shovel-mineable tag, with 1.0 attacks per second.
     */
    public static final RegistryObject<Item> ENDERITE_SHOVEL = REGISTRY.register("enderite_shovel", () ->
        new EnderiteShovelItem(
            ModToolTiers.ENDERITE,
            toolProperties(new Item.Properties().fireResistant(), ModToolTiers.ENDERITE.getUses())
                .attributes(ShovelItem.createAttributes(ModToolTiers.ENDERITE, 1.5F, -3.0f))
                .component(DataComponents.TOOL, ModToolTiers.ENDERITE.createToolProperties(BlockTags.MINEABLE_WITH_SHOVEL))
        ));

    /**
     * A damage of -4.0 is added to the tier bonus, and a speed of 0.0 leaves the base 4.0 attacks
     * per second.
     */
    public static final RegistryObject<Item> ENDERITE_HOE = REGISTRY.register("enderite_hoe", () ->
        new HoeItem(
            ModToolTiers.ENDERITE,
            toolProperties(new Item.Properties().fireResistant(), ModToolTiers.ENDERITE.getUses())
                .attributes(DiggerItem.createAttributes(ModToolTiers.ENDERITE, -4.0F, 0.0f))
                .component(DataComponents.TOOL, ModToolTiers.ENDERITE.createToolProperties(BlockTags.MINEABLE_WITH_HOE))
        ));

    /**
     * The armour material must already be registered when this supplier runs, otherwise
     * orElseThrow throws and item registration fails.
     */
    public static final RegistryObject<Item> ENDERITE_HELMET = REGISTRY.register("enderite_helmet", () ->
        new ArmorItem(ModArmorMaterials.ENDERITE.getHolder().orElseThrow(), ArmorItem.Type.HELMET, armorProperties(ArmorItem.Type.HELMET)));

    public static final RegistryObject<Item> ENDERITE_CHESTPLATE = REGISTRY.register("enderite_chestplate", () ->
        new ArmorItem(ModArmorMaterials.ENDERITE.getHolder().orElseThrow(), ArmorItem.Type.CHESTPLATE, armorProperties(ArmorItem.Type.CHESTPLATE)));

    public static final RegistryObject<Item> ENDERITE_LEGGINGS = REGISTRY.register("enderite_leggings", () ->
        new ArmorItem(ModArmorMaterials.ENDERITE.getHolder().orElseThrow(), ArmorItem.Type.LEGGINGS, armorProperties(ArmorItem.Type.LEGGINGS)));

    public static final RegistryObject<Item> ENDERITE_BOOTS = REGISTRY.register("enderite_boots", () ->
        new ArmorItem(ModArmorMaterials.ENDERITE.getHolder().orElseThrow(), ArmorItem.Type.BOOTS, armorProperties(ArmorItem.Type.BOOTS)));

    /**
     * Only sets durability; callers pass the tier's uses, so every tool's durability equals the
     * ENDERITE tier's.
     */
    private static Item.Properties toolProperties(Item.Properties properties, int durability) {
        return properties.durability(durability);
    }

    /**
     * Durability differs per armour slot and comes from ModArmorMaterials for the given type.
     */
    private static Item.Properties armorProperties(ArmorItem.Type type) {
        return new Item.Properties().fireResistant().durability(ModArmorMaterials.getDurabilityForType(type));
    }

    private static SmithingTemplateItem createEnderiteUpgradeTemplate() {
        // Arguments are, in order: applies-to text, ingredients text, the upgrade title, the
        // base-slot description, the addition-slot description, the icons for the empty base slot
        // and the icons for the empty addition slot. makeDescriptionId builds the title key
        // "upgrade.enderite_end_update.enderite_upgrade". The base-slot icons cycle through armour
        // and tool outlines, while the addition slot shows only the ingot outline.
        return new SmithingTemplateItem(
            Component.translatable("item.enderite_end_update.smithing_template.enderite_upgrade.applies_to").withStyle(ChatFormatting.BLUE),
            Component.translatable("item.enderite_end_update.smithing_template.enderite_upgrade.ingredients").withStyle(ChatFormatting.BLUE),
            Component.translatable(Util.makeDescriptionId("upgrade", ResourceLocation.fromNamespaceAndPath("enderite_end_update", "enderite_upgrade"))).withStyle(ChatFormatting.GRAY),
            Component.translatable("item.enderite_end_update.smithing_template.enderite_upgrade.base_slot_description"),
            Component.translatable("item.enderite_end_update.smithing_template.enderite_upgrade.additions_slot_description"),
            List.of(
                ResourceLocation.fromNamespaceAndPath("minecraft", "item/empty_armor_slot_helmet"),
                ResourceLocation.fromNamespaceAndPath("minecraft", "item/empty_slot_sword"),
                ResourceLocation.fromNamespaceAndPath("minecraft", "item/empty_armor_slot_chestplate"),
                ResourceLocation.fromNamespaceAndPath("minecraft", "item/empty_slot_pickaxe"),
                ResourceLocation.fromNamespaceAndPath("minecraft", "item/empty_armor_slot_leggings"),
                ResourceLocation.fromNamespaceAndPath("minecraft", "item/empty_slot_axe"),
                ResourceLocation.fromNamespaceAndPath("minecraft", "item/empty_armor_slot_boots"),
                ResourceLocation.fromNamespaceAndPath("minecraft", "item/empty_slot_hoe"),
                ResourceLocation.fromNamespaceAndPath("minecraft", "item/empty_slot_shovel")
            ),
            List.of(ResourceLocation.fromNamespaceAndPath("minecraft", "item/empty_slot_ingot"))
        );
    }

    private ModItems() {
    }
}
