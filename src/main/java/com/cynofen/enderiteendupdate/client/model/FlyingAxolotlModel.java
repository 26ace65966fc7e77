/*
 * Builds and animates the flying axolotl's mesh. createBodyLayer defines a body that holds a head
 * (with the gills as its child), four legs and a tail on a 64 by 64 texture. The constructor looks
 * those parts up by the same child names, so a name changed in one place but not the other makes
 * the lookup fail when the layer is baked. setupAnim poses the head from the look angles and
 * drives the gills, legs and tail from one sine wave of ageInTicks. Every angle is assigned
 * outright, not added to, so each call fully replaces the previous pose.
 */
package com.cynofen.enderiteendupdate.client.model;

import com.cynofen.enderiteendupdate.EnderiteEndUpdate;
import com.cynofen.enderiteendupdate.entity.FlyingAxolotlEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Axolotl-shaped: a head with gills, a body, four legs and a tail. In flight the legs paddle, the tail sways and the
 * gills flutter.
 */
public class FlyingAxolotlModel extends HierarchicalModel<FlyingAxolotlEntity> {
    /**
     * Names this model's layer as flying_axolotl/main in the mod namespace; whatever bakes the
     * layer must use this key to get the root passed to the constructor.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath(EnderiteEndUpdate.MODID, "flying_axolotl"), "main");

    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart gills;
    private final ModelPart tail;
    /**
     * Ordered left front, right front, left hind, right hind; setupAnim relies on even indices
     * being left legs and indices below 2 being front legs.
     */
    private final ModelPart[] legs;

    public FlyingAxolotlModel(ModelPart root) {
        this.root = root;
        ModelPart body = root.getChild("body");
        this.head = body.getChild("head");
        this.gills = head.getChild("gills");
        this.tail = body.getChild("tail");
        this.legs = new ModelPart[] {body.getChild("left_front_leg"), body.getChild("right_front_leg"),
                body.getChild("left_hind_leg"), body.getChild("right_hind_leg")};
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // The body pivots 20 down and 5 back, and its box spans z -9 to 1, so the head offset at z
        // -9 and the tail offset at z 1 sit on its front and back faces.
        PartDefinition body = mesh.getRoot().addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 11).addBox(-4.0F, -2.0F, -9.0F, 8.0F, 4.0F, 10.0F),
                PartPose.offset(0.0F, 20.0F, 5.0F));
        PartDefinition head = body.addOrReplaceChild("head",
                CubeListBuilder.create().texOffs(0, 1).addBox(-4.0F, -3.0F, -5.0F, 8.0F, 5.0F, 5.0F),
                PartPose.offset(0.0F, 0.0F, -9.0F));
        // Top, left and right gills fan out behind the head.
        head.addOrReplaceChild("gills", CubeListBuilder.create()
                .texOffs(3, 37).addBox(-4.0F, -6.0F, -1.0F, 8.0F, 3.0F, 0.0F)
                .texOffs(0, 40).addBox(-7.0F, -5.0F, -1.0F, 3.0F, 7.0F, 0.0F)
                .texOffs(11, 40).addBox(4.0F, -5.0F, -1.0F, 3.0F, 7.0F, 0.0F), PartPose.ZERO);
        // One builder serves all four legs: a flat plane of depth 0, 3 wide and 5 tall, hanging
        // down from each leg's pivot.
        CubeListBuilder leg = CubeListBuilder.create().texOffs(2, 13).addBox(-1.0F, 0.0F, 0.0F, 3.0F, 5.0F, 0.0F);
        body.addOrReplaceChild("left_front_leg", leg, PartPose.offset(3.5F, 1.0F, -8.0F));
        body.addOrReplaceChild("right_front_leg", leg, PartPose.offset(-3.5F, 1.0F, -8.0F));
        body.addOrReplaceChild("left_hind_leg", leg, PartPose.offset(3.5F, 1.0F, -1.0F));
        body.addOrReplaceChild("right_hind_leg", leg, PartPose.offset(-3.5F, 1.0F, -1.0F));
        body.addOrReplaceChild("tail",
                CubeListBuilder.create().texOffs(2, 19).addBox(0.0F, -3.0F, 0.0F, 0.0F, 5.0F, 12.0F),
                PartPose.offset(0.0F, 0.0F, 1.0F));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(FlyingAxolotlEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                          float netHeadYaw, float headPitch) {
        // One stroke takes about 21 ticks. Front and hind legs paddle in opposite phase, left and right mirrored.
        float stroke = Mth.sin(ageInTicks * 0.3F);
        // Degrees to radians: a netHeadYaw of 90 becomes about 1.571.
        head.yRot = netHeadYaw * ((float) Math.PI / 180.0F);
        head.xRot = headPitch * ((float) Math.PI / 180.0F);
        // The gills rock around a backward tilt of -0.2, between -0.35 and -0.05 radians as stroke
        // runs from -1 to 1.
        gills.xRot = -0.2F + stroke * 0.15F;
        for (int i = 0; i < legs.length; i++) {
            // Even indices are the left legs and get -1, odd ones the right legs and get +1, so
            // the two sides roll in mirror image.
            float side = i % 2 == 0 ? -1.0F : 1.0F;
            // Front legs follow stroke and hind legs its negative, so each roll swings between 0.3
            // and 1.3 radians; at stroke 1 the left front leg gets -(0.8 + 0.5) = -1.3 and the
            // left hind leg -(0.8 - 0.5) = -0.3.
            legs[i].zRot = side * (0.8F + (i < 2 ? stroke : -stroke) * 0.5F);
        }
        // Cosine of the same phase keeps the tail a quarter stroke ahead of the legs, within 0.35
        // radians either way; at age 0 it sits at the full 0.35.
        tail.yRot = Mth.cos(ageInTicks * 0.3F) * 0.35F;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
