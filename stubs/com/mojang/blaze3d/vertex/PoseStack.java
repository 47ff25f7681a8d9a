// Stand-in for the game's matrix stack; the stand-in renderer keeps no transform.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
