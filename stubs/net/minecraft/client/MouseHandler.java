// Stand-in for the game's mouse: the cursor in window pixels, set by the host.
package net.minecraft.client;

public class MouseHandler {
    public double x;
    public double y;

    public double xpos() {
        return x;
    }

    public double ypos() {
        return y;
    }
}
