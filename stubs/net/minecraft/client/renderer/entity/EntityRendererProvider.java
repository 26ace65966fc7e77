// Stand-in for EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /**
     * Only layer models here; Minecraft's also carries renderers and a font.
     */
    record Context(Map<ModelLayerLocation, LayerDefinition> layers) {
        public ModelPart bakeLayer(ModelLayerLocation location) {
            if (!layers.containsKey(location)) {
                throw new IllegalArgumentException("No model for layer " + location);
            }
            return layers.get(location).bakeRoot();
        }
    }
}
