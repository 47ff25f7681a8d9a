// Stand-in for the Cobblemon API's species: only its types.
package com.cobblemon.mod.common.pokemon

import com.cobblemon.mod.common.api.types.ElementalType

class Species(val types: Iterable<ElementalType>)
