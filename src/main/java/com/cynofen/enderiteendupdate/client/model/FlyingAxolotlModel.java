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
 * Axolotl-shaped body: a head with three gills, a body, four legs and a tail. In flight the legs paddle, the tail
 * sways and the gills flutter.
 */
public class FlyingAxolotlModel extends HierarchicalModel<FlyingAxolotlEntity> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath(EnderiteEndUpdate.MODID, "flying_axolotl"), "main");

    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart topGills;
    private final ModelPart leftGills;
    private final ModelPart rightGills;
    private final ModelPart leftFrontLeg;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftHindLeg;
    private final ModelPart rightHindLeg;
    private final ModelPart tail;

    public FlyingAxolotlModel(ModelPart root) {
        this.root = root;
        ModelPart body = root.getChild("body");
        this.head = body.getChild("head");
        this.topGills = head.getChild("top_gills");
        this.leftGills = head.getChild("left_gills");
        this.rightGills = head.getChild("right_gills");
        this.leftFrontLeg = body.getChild("left_front_leg");
        this.rightFrontLeg = body.getChild("right_front_leg");
        this.leftHindLeg = body.getChild("left_hind_leg");
        this.rightHindLeg = body.getChild("right_hind_leg");
        this.tail = body.getChild("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition body = mesh.getRoot().addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 11).addBox(-4.0F, -2.0F, -9.0F, 8.0F, 4.0F, 10.0F),
                PartPose.offset(0.0F, 20.0F, 5.0F));
        PartDefinition head = body.addOrReplaceChild("head",
                CubeListBuilder.create().texOffs(0, 1).addBox(-4.0F, -3.0F, -5.0F, 8.0F, 5.0F, 5.0F),
                PartPose.offset(0.0F, 0.0F, -9.0F));
        head.addOrReplaceChild("top_gills",
                CubeListBuilder.create().texOffs(3, 37).addBox(-4.0F, -3.0F, 0.0F, 8.0F, 3.0F, 0.0F),
                PartPose.offset(0.0F, -3.0F, -1.0F));
        head.addOrReplaceChild("left_gills",
                CubeListBuilder.create().texOffs(0, 40).addBox(-3.0F, -5.0F, 0.0F, 3.0F, 7.0F, 0.0F),
                PartPose.offset(-4.0F, 0.0F, -1.0F));
        head.addOrReplaceChild("right_gills",
                CubeListBuilder.create().texOffs(11, 40).addBox(0.0F, -5.0F, 0.0F, 3.0F, 7.0F, 0.0F),
                PartPose.offset(4.0F, 0.0F, -1.0F));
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
        // One stroke takes about 21 ticks. Front and hind legs paddle in opposite phase, and each pair mirrors.
        float stroke = Mth.sin(ageInTicks * 0.3F);
        head.yRot = netHeadYaw * ((float) Math.PI / 180.0F);
        head.xRot = headPitch * ((float) Math.PI / 180.0F);
        topGills.xRot = -0.2F + stroke * 0.15F;
        leftGills.yRot = 0.3F + stroke * 0.15F;
        rightGills.yRot = -leftGills.yRot;
        leftFrontLeg.zRot = -0.8F - stroke * 0.5F;
        rightFrontLeg.zRot = -leftFrontLeg.zRot;
        leftHindLeg.zRot = -0.8F + stroke * 0.5F;
        rightHindLeg.zRot = -leftHindLeg.zRot;
        tail.yRot = Mth.cos(ageInTicks * 0.3F) * 0.35F;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
