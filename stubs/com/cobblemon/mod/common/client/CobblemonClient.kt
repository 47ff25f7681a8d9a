// Stand-in for the Cobblemon client: the battle in progress, set by the host.
package com.cobblemon.mod.common.client

import com.cobblemon.mod.common.client.battle.ClientBattle

object CobblemonClient {
    var battle: ClientBattle? = null
}
