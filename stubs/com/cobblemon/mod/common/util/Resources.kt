// Stand-in for the Cobblemon API's resource helper.
package com.cobblemon.mod.common.util

import net.minecraft.resources.ResourceLocation

fun cobblemonResource(path: String): ResourceLocation = ResourceLocation.fromNamespaceAndPath("cobblemon", path)
