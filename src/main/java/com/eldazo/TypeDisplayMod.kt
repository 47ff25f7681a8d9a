/*
 * Registers the mod's entry class under MOD_ID and logs one info line when the mod loader
 * constructs it.
 */
package com.eldazo

import com.mojang.logging.LogUtils
import net.neoforged.fml.common.Mod
import org.slf4j.Logger

@Mod(TypeDisplayMod.MOD_ID)
class TypeDisplayMod {
    companion object {
        const val MOD_ID = "cobblemonbattletypes"
        @JvmField
        val LOGGER: Logger = LogUtils.getLogger()
    }

    init {
        LOGGER.info("Cobblemon Battle Types Mod Initialized")
    }
}
