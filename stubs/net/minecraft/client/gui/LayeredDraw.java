// Stand-in for the game's stack of GUI layers: only the layer type.
package net.minecraft.client.gui;

public class LayeredDraw {
    /** One GUI layer, drawn every frame. */
    public interface Layer {
        void render(GuiGraphics guiGraphics, float partialTick);
    }
}
