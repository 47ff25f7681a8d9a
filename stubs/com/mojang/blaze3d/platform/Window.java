// Stand-in for the game window: its size in pixels and the GUI scale, set by the host.
package com.mojang.blaze3d.platform;

public class Window {
    public int width;
    public int height;
    public int guiScale = 1;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getGuiScaledWidth() {
        return width / guiScale;
    }

    public int getGuiScaledHeight() {
        return height / guiScale;
    }
}
