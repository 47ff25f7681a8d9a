// Stand-in for the game's font; the stand-in renderer prints text instead of drawing it.
package net.minecraft.client.gui;

public class Font {
}
