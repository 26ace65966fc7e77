/*
 * Draws the flying axolotl with its baked model and one fixed texture.
 */
package com.cynofen.enderiteendupdate.client.renderer;

import com.cynofen.enderiteendupdate.EnderiteEndUpdate;
import com.cynofen.enderiteendupdate.client.model.FlyingAxolotlModel;
import com.cynofen.enderiteendupdate.entity.FlyingAxolotlEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FlyingAxolotlRenderer extends MobRenderer<FlyingAxolotlEntity, FlyingAxolotlModel> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            EnderiteEndUpdate.MODID,
            "textures/entity/flying_axolotl/flying_axolotl.png"
    );

    public FlyingAxolotlRenderer(EntityRendererProvider.Context context) {
        // The model is built from the layer baked under its layer location; 0.45 is the shadow
        // radius in blocks.
        super(context, new FlyingAxolotlModel(context.bakeLayer(FlyingAxolotlModel.LAYER_LOCATION)), 0.45F);
    }

    @Override
    public ResourceLocation getTextureLocation(FlyingAxolotlEntity entity) {
        // Every entity gets the same texture, whatever its tame or saddle state.
        return TEXTURE;
    }
}
