// Stand-in for ModelPart: a posed part with its children; the stand-in keeps no boxes, as it draws nothing.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children) { this.children = children; }

    public ModelPart getChild(String name) {
        if (!children.containsKey(name)) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return children.get(name);
    }
}
