package com.eldazo.client;

import com.eldazo.TypeDisplayMod;
import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.client.battle.ActiveClientBattlePokemon;
import com.cobblemon.mod.common.client.battle.ClientBattle;
import com.cobblemon.mod.common.client.battle.ClientBattlePokemon;
import com.cobblemon.mod.common.client.battle.ClientBattleSide;
import com.cobblemon.mod.common.pokemon.Species;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

/**
 * Renders type icons on the battle screen during active battles.
 * Registers a GUI layer through the NeoForge event bus that overlays
 * both allies and opponents with their Pokémon's type icons. Handles
 * tooltip rendering when players hover over exact type icon regions.
 */
@EventBusSubscriber(modid = TypeDisplayMod.MOD_ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class TypeDisplayOverlay {
    
    /**
     * Hover targets from the most recent frame. The layer clears and refills this list on every
     * render, so it only ever holds bounds for the Pokémon drawn in the current frame.
     */
    private static final List<TypeDisplayRenderer.TypeIconBounds> allIconBounds = new ArrayList<>();

    /**
     * Registers the type icon display overlay with the game's GUI layer system.
     * The registered layer runs every frame: it queries the current battle state,
     * computes positions for ally/opponent Pokémon, then renders their type icons.
     */
    @SubscribeEvent
    public static void registerOverlays(RegisterGuiLayersEvent event) {
        // Register above all other layers.
        event.registerAboveAll(
                ResourceLocation.fromNamespaceAndPath(TypeDisplayMod.MOD_ID, "type_display_overlay"),
                (guiGraphics, partialTick) -> {
                    Minecraft minecraft = Minecraft.getInstance();
                    
                    // Early exit if no player or battle is in progress
                    if (minecraft.player == null) {
                        // The layer is called even outside a world, where there is no player and
                        // no UUID to look up.
                        return;
                    }

                    // Nothing to show when no battle is in progress.
                    CobblemonClient client = CobblemonClient.INSTANCE;
                    if (client.getBattle() == null) {
                        return;
                    }

                    // Fetch the current battle state and determine which side the player is on.
                    ClientBattle battle = client.getBattle();
                    UUID playerUuid = minecraft.player.getUUID();
                    ClientBattleSide side1 = battle.getSide1();
                    ClientBattleSide side2 = battle.getSide2();

                    // We need to resolve whether we are side 1 or side 2.
                    ClientBattleSide mySide = side1.getActors().stream()
                        .anyMatch(a -> a.getUuid().equals(playerUuid)) ? side1 : side2;
                    // If the player is not found among side 1's actors, side 2 is treated as
                    // theirs. This includes the case where the player is on neither side.
                    ClientBattleSide enemySide = mySide == side1 ? side2 : side1;

                    // Use the compact layout when there is more than one Pokémon per side.
                    boolean isCompact = battle.getBattleFormat().getBattleType().getPokemonPerSide() > 1;

                    // Copy into a list so each Pokémon can be reached by index, since the index
                    // becomes its rank.
                    List<ActiveClientBattlePokemon> myPokemon = new ArrayList<>();
                    mySide.getActiveClientBattlePokemon().forEach(myPokemon::add);
                    
                    List<ActiveClientBattlePokemon> enemyPokemon = new ArrayList<>();
                    enemySide.getActiveClientBattlePokemon().forEach(enemyPokemon::add);

                    // Clear before refilling. Otherwise bounds from earlier frames would pile up
                    // and stale positions would still trigger tooltips.
                    allIconBounds.clear();

                    // Render player's ally Pokémon type icons from top to bottom.
                    // Vertical spacing adapts to battle format.
                    for (int i = 0; i < myPokemon.size(); i++) {
                        ActiveClientBattlePokemon activePokemon = myPokemon.get(i);
                        List<TypeDisplayRenderer.TypeIconBounds> bounds = renderTypeIconsForPokemon(
                            guiGraphics,
                            activePokemon,
                            false,
                            i,
                            isCompact
                        );
                        allIconBounds.addAll(bounds);
                    }

                    // Render opponent type icons (mirrored) in reverse rank order.
                    int enemyCount = enemyPokemon.size();
                    for (int i = 0; i < enemyCount; i++) {
                        ActiveClientBattlePokemon activePokemon = enemyPokemon.get(i);
                        List<TypeDisplayRenderer.TypeIconBounds> bounds = renderTypeIconsForPokemon(
                            guiGraphics,
                            activePokemon,
                            true,
                            enemyCount - i - 1,
                            isCompact
                        );
                        allIconBounds.addAll(bounds);
                    }

                    // Calculate mouse position and check if we're hovering over any icon.
                    // Raw window coordinates are scaled to GUI coordinates.
                    double mouseX = minecraft.mouseHandler.xpos() * minecraft.getWindow().getGuiScaledWidth() 
                        / minecraft.getWindow().getWidth();
                    double mouseY = minecraft.mouseHandler.ypos() * minecraft.getWindow().getGuiScaledHeight() 
                        / minecraft.getWindow().getHeight();
                    
                    // Ally bounds are added before enemy bounds, so where icons overlap, the ally
                    // icon wins the hover.
                    for (TypeDisplayRenderer.TypeIconBounds bounds : allIconBounds) {
                        if (bounds.contains(mouseX, mouseY)) {
                            String typeName = bounds.getType().getDisplayName().getString();
                            guiGraphics.renderTooltip(
                                minecraft.font,
                                Component.literal(typeName),
                                (int) mouseX,
                                (int) mouseY
                            );
                            // Stop at the first hit so at most one tooltip is drawn per frame.
                            break;
                        }
                    }
                }
        );
        
        // Logged once, when the layer is registered, not on every frame.
        TypeDisplayMod.LOGGER.info("Registered Type Display Overlay");
    }

    /**
     * Extracts and renders type icons for a single Pokémon in the current battle.
     * Pulls the species data from the battle state and hands off to the renderer.
     * Returns an empty list if we can't fetch the Pokémon or species (safety measure).
     */
    private static List<TypeDisplayRenderer.TypeIconBounds> renderTypeIconsForPokemon(GuiGraphics guiGraphics, 
                                                       ActiveClientBattlePokemon activePokemon, 
                                                       boolean reversed,
                                                       int rank,
                                                       boolean isCompact) {
        ClientBattlePokemon battlePokemon = activePokemon.getBattlePokemon();
        // An empty result draws nothing and adds no hover regions for this slot.
        if (battlePokemon == null) {
            return List.of();
        }
        
        Species species = battlePokemon.getSpecies();
        if (species == null) {
            return List.of();
        }
        
        // Extract the Pokémon's primary and secondary types
        Iterator<ElementalType> types = species.getTypes().iterator();
        // A single-typed species leaves the secondary type null, and the renderer receives that
        // null.
        ElementalType primaryType = null;
        ElementalType secondaryType = null;
        
        if (types.hasNext()) {
            primaryType = types.next();
        }
        
        if (types.hasNext()) {
            secondaryType = types.next();
        }
        
        // Cannot render anything if there is no primary type
        if (primaryType == null) {
            return List.of();
        }
        
        // X position comes from the Pokémon's animated X displacement (slides in/out)
        float x = activePokemon.getXDisplacement();
        
        // Y position: stack icons vertically with spacing - adjust for battle format.
        int verticalSpacing = isCompact ? 30 : 40;
        int verticalInset = 10;
        // Vertical position is the inset plus rank times spacing. Rank 1 gives 10 + 40 = 50
        // normally, and rank 2 in compact gives 10 + 60 = 70.
        float y = verticalInset + (rank * verticalSpacing);
        
        // Call the actual renderer and return its bounds
        return TypeDisplayRenderer.renderTypeIcons(guiGraphics, x, y, primaryType, secondaryType, 
                                                  1.0f, reversed, isCompact);
    }
}
