// Stand-in for the Cobblemon API's Pokémon type: its name and its column in the type icon texture.
package com.cobblemon.mod.common.api.types

import net.minecraft.network.chat.Component

class ElementalType(val displayName: Component, val textureXMultiplier: Int)
