// Stand-in for the game's GUI renderer: prints what it is asked to draw.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() {
        return pose;
    }

    public void renderTooltip(Font font, Component text, int x, int y) {
        System.out.println("tooltip \"" + text.getString() + "\" at " + x + "," + y);
    }
}
