// Stand-in for the Cobblemon client's battle state: two sides of actors and their active Pokémon.
package com.cobblemon.mod.common.client.battle

import com.cobblemon.mod.common.pokemon.Species
import java.util.UUID

class ClientBattle(val side1: ClientBattleSide, val side2: ClientBattleSide, val battleFormat: BattleFormat)

class BattleFormat(val battleType: BattleType)

class BattleType(val pokemonPerSide: Int)

class ClientBattleSide(val actors: List<ClientBattleActor>) {
    val activeClientBattlePokemon: Iterable<ActiveClientBattlePokemon>
        get() = actors.flatMap { it.activePokemon }
}

class ClientBattleActor(val uuid: UUID, val activePokemon: List<ActiveClientBattlePokemon>)

class ActiveClientBattlePokemon(val battlePokemon: ClientBattlePokemon?, val xDisplacement: Float)

class ClientBattlePokemon(val species: Species?)
