// Stand-in for Forge's mod loading (FML) on a client: finds the @Mod class and its @Mod.EventBusSubscriber classes,
// constructs the mod, fires the register, attribute and client events, and prints what the mod registered.
package net.minecraftforge.fml;

import com.google.gson.*;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.biome.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Unlike Forge, this launcher loads the mod from classes compiled beside it rather than from mod
 * files, and only for the client side.
 */
public final class StandInLauncher {
    private static String modId;

    public static void main(String[] args) {
        start();
        for (Registry<?> registry : Registry.all()) {
            List<String> ids = registry.entries().keySet().stream()
                    .filter(id -> id.getNamespace().equals(modId)).map(ResourceLocation::toString).toList();
            if (!ids.isEmpty()) {
                System.out.println(registry.getRegistryKey().location() + " (" + ids.size() + "): " + String.join(", ", ids));
            }
        }
        System.out.println("entity renderers: " + Minecraft.getInstance().renderers.size());
    }

    /** Loads the mod once, as Forge does when the game starts. */
    public static synchronized void start() {
        if (modId != null) {
            return;
        }
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        IEventBus modBus = context.getModEventBus();
        // The mod's classes are compiled beside this launcher.
        try {
            Path root = Path.of(StandInLauncher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path file : Files.walk(root).filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, StandInLauncher.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.class)) {
                    modId = type.getAnnotation(Mod.class).value();
                    type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
                }
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // Subscribers are taken for the client only and whatever their mod id, while Forge
                // also matches the mod id.
                if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the mod", e);
        }

        // Blocks, armor materials and items first, since later suppliers read them; then every other registry.
        List<Registry<?>> first = List.of(Registry.of(Registries.BLOCK), Registry.of(Registries.ARMOR_MATERIAL), Registry.of(Registries.ITEM));
        first.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        List.copyOf(Registry.all()).stream().filter(registry -> !first.contains(registry)).forEach(registry -> modBus.post(new RegisterEvent(registry)));
        // World data: vanilla's End biomes and every biome file of the mod.
        Biomes.END_BIOMES.forEach(key -> Registry.of(Registries.BIOME).register(key.location(), new Biome()));
        resources("data", "worldgen/biome").keySet().forEach(id -> Registry.of(Registries.BIOME).register(id, new Biome()));
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));

        Minecraft minecraft = Minecraft.getInstance();
        Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        minecraft.renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(layers));
        // Only client setup runs here, while Forge fires common setup first.
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        modBus.post(clientSetup);
        clientSetup.runEnqueuedWork();
    }

    /** Every JSON file under {root}/{namespace}/{folder} on the classpath, by namespace and path within the folder. */
    public static Map<ResourceLocation, JsonElement> resources(String root, String folder) {
        Map<ResourceLocation, JsonElement> found = new LinkedHashMap<>();
        try {
            for (URL url : Collections.list(StandInLauncher.class.getClassLoader().getResources(root))) {
                for (Path namespace : Files.list(Path.of(url.toURI())).toList()) {
                    Path dir = namespace.resolve(folder);
                    for (Path file : Files.isDirectory(dir) ? Files.walk(dir).filter(path -> path.toString().endsWith(".json")).toList() : List.<Path>of()) {
                        String path = dir.relativize(file).toString().replace('\\', '/');
                        found.put(ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString(), path.substring(0, path.length() - 5)),
                                JsonParser.parseString(Files.readString(file)));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + root + " resources", e);
        }
        return found;
    }

    public static JsonElement readJson(String path) {
        try (InputStreamReader reader = new InputStreamReader(StandInLauncher.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (Exception e) {
            throw new IllegalStateException("Missing resource " + path, e);
        }
    }
}
