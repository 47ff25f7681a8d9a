/*
 * Positions one or two half-scale type icons beside a battle tile, draws each from a shared icon
 * strip, and returns their screen rectangles so callers can hit-test the mouse with contains.
 * Every layout constant switches between compact and full tile sizes. The returned list follows
 * drawing order, primary first.
 */
package com.eldazo.client

import com.cobblemon.mod.common.api.gui.blitk
import com.cobblemon.mod.common.api.types.ElementalType
import com.cobblemon.mod.common.util.cobblemonResource
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.resources.ResourceLocation

/**
 * Draws small type icons for a battle tile and reports where each icon was placed.
 */
object TypeDisplayRenderer {
    data class TypeIconBounds(
        val type: ElementalType,
        val x: Float,
        val y: Float,
        val width: Float,
        val height: Float
    ) {
        fun contains(mouseX: Double, mouseY: Double): Boolean {
            // Edges are inclusive, so a point exactly on the right or bottom border counts as
            // inside.
            return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height
        }
    }

    private val typesResource: ResourceLocation = cobblemonResource("textures/gui/types_small.png")
    private const val TYPE_ICON_DIAMETER = 18
    private const val SCALE = 0.5F
    private const val ICON_SPACING = 1F

    @JvmStatic
    fun renderTypeIcons(
        context: GuiGraphics,
        x: Float,
        y: Float,
        primaryType: ElementalType,
        secondaryType: ElementalType?,
        opacity: Float,
        reversed: Boolean,
        isCompact: Boolean
    ): List<TypeIconBounds> {
        val matrixStack: PoseStack = context.pose()
        val bounds = mutableListOf<TypeIconBounds>()
        val portraitDiameter = if (isCompact) 19 else 28
        val portraitOffsetX = if (isCompact) 4 else 5
        val infoOffsetX = if (isCompact) 6 else 7
        val tileWidth = if (isCompact) 128 else 140
        val iconY = y - 2F

        // A secondary type equal to the primary is drawn and reported only once.
        val hasDualType = secondaryType != null && secondaryType != primaryType
        val scaledDiameter = TYPE_ICON_DIAMETER * SCALE
        val totalIconWidth = if (hasDualType) scaledDiameter * 2 + ICON_SPACING else scaledDiameter

        val baseX = if (!reversed) {
            // Right-aligns against the tile edge: each icon is 18 * 0.5 = 9 wide, so two icons on
            // a full tile at x=0 start at 140 - 19 - 5 = 116.
            x + tileWidth - totalIconWidth - 5F
        } else {
            // Reversed tiles anchor from the portrait side instead: a full-size tile at x=0 gives
            // 28 + 5 + 7 + 5 - 40 = 5.
            x + portraitDiameter + portraitOffsetX + infoOffsetX + 5F - 40F
        }

        renderSingleType(matrixStack, baseX, iconY, primaryType, opacity)
        bounds.add(TypeIconBounds(primaryType, baseX, iconY, scaledDiameter, scaledDiameter))

        if (hasDualType && secondaryType != null) {
            val secondaryX = baseX + scaledDiameter + ICON_SPACING
            renderSingleType(matrixStack, secondaryX, iconY, secondaryType, opacity)
            bounds.add(TypeIconBounds(secondaryType, secondaryX, iconY, scaledDiameter, scaledDiameter))
        }

        return bounds
    }

    private fun renderSingleType(
        matrixStack: PoseStack,
        x: Float,
        y: Float,
        type: ElementalType,
        opacity: Float
    ) {
        // Coordinates are divided by SCALE so that, once blitk applies the 0.5 scale, the icon
        // lands where the recorded bounds say. Each type's column in the 324-wide strip starts at
        // 18 pixels times textureXMultiplier.
        blitk(
            matrixStack = matrixStack,
            texture = typesResource,
            x = x / SCALE,
            y = y / SCALE,
            width = TYPE_ICON_DIAMETER,
            height = TYPE_ICON_DIAMETER,
            uOffset = TYPE_ICON_DIAMETER.toFloat() * type.textureXMultiplier + 0.1,
            textureWidth = 324,
            alpha = opacity,
            scale = SCALE
        )
    }
}
