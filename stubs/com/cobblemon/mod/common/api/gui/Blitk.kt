// Stand-in for the Cobblemon API's texture drawing, which the game's renderer does: prints what it
// is asked to draw, at its on-screen position and size.
package com.cobblemon.mod.common.api.gui

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.resources.ResourceLocation

fun blitk(
    matrixStack: PoseStack,
    texture: ResourceLocation,
    x: Number,
    y: Number,
    width: Number,
    height: Number,
    uOffset: Number,
    textureWidth: Number,
    alpha: Number,
    scale: Float
) {
    println("blit $texture at ${x.toFloat() * scale},${y.toFloat() * scale} size ${width.toFloat() * scale}x${height.toFloat() * scale} u=$uOffset")
}
