/*
 * Tests the battle type-icon overlay end to end through the StartMod host. Each test gets a
 * freshly registered layer and a reset game, builds a ClientBattle, and draws one frame while
 * standard output is captured. The stub renderers print every blit and tooltip, so the assertions
 * compare those printed lines. Minecraft and CobblemonClient are singletons shared by all tests,
 * so start() must restore the player that some tests replace.
 */
package com.eldazo;

import static com.eldazo.client.TypeDisplayRenderer.renderTypeIcons;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.client.battle.*;
import com.cobblemon.mod.common.pokemon.Species;
import com.eldazo.client.TypeDisplayRenderer.TypeIconBounds;
import example.StartMod;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TypeDisplayModTest {
    static final ElementalType FIRE = new ElementalType(Component.literal("Fire"), 1);
    static final ElementalType WATER = new ElementalType(Component.literal("Water"), 2);
    Minecraft minecraft;
    RegisterGuiLayersEvent layers;

    @BeforeEach
    void start() throws Exception {
        layers = StartMod.load();
        minecraft = StartMod.game();
    }

    /** One frame with the cursor at window pixels (x, y): what was drawn, icons by position and texture offset. */
    List<String> frame(double x, double y, ClientBattle battle) {
        // System.out is restored in finally, so a throwing layer cannot leave later tests writing
        // into this buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream drawn = new ByteArrayOutputStream();
        System.setOut(new PrintStream(drawn, true));
        try {
            StartMod.draw(layers, x, y, battle);
        } finally {
            System.setOut(out);
        }
        // Keeps only position and u offset, e.g. "blit cobblemon:textures/gui/types_small.png at
        // 104.0,8.0 size 9.0x9.0 u=54.1" becomes "104.0,8.0 u=54.1"; tooltip lines pass through
        // unchanged.
        return drawn.toString().lines()
                .map(line -> line.replace("blit cobblemon:textures/gui/types_small.png at ", "").replace(" size 9.0x9.0", ""))
                .toList();
    }

    static ActiveClientBattlePokemon active(float x, Species species) {
        return new ActiveClientBattlePokemon(new ClientBattlePokemon(species), x);
    }

    @Test
    void metadataDeclaresTheModId() throws Exception {
        assertEquals(StartMod.modId(), TypeDisplayMod.class.getAnnotation(Mod.class).value());
    }

    @Test
    void overlayRegistersOneLayerInTheModNamespace() {
        assertEquals(List.of(ResourceLocation.fromNamespaceAndPath(TypeDisplayMod.MOD_ID, "type_display_overlay")),
                List.copyOf(layers.layers.keySet()));
    }

    @Test
    void frameDrawsEveryActivePokemonsIcons() {
        // Allies come first in registration order, one icon per type, with the second slot of the
        // double battle at y 38; foes follow at x -6.
        assertEquals(List.of("104.0,8.0 u=54.1", "114.0,8.0 u=126.1", "114.0,38.0 u=18.1",
                        "-6.0,38.0 u=36.1", "-6.0,8.0 u=72.1", "4.0,8.0 u=288.1"),
                frame(0, 0, StartMod.battle(2, "ally:Grass/Poison", "ally:Fire", "foe:Water", "foe:Electric/Steel")));
    }

    @Test
    void cursorOverAnIconDrawsItsTypeName() {
        // At scale 2, window (236,24) is GUI (118,12), inside the Poison icon spanning x 114 to
        // 123, so the tooltip comes after all icons.
        assertEquals(List.of("104.0,8.0 u=54.1", "114.0,8.0 u=126.1", "-6.0,8.0 u=36.1", "tooltip \"Poison\" at 118,12"),
                frame(236, 24, StartMod.battle(2, "ally:Grass/Poison", "foe:Water")));
    }

    @Test
    void layoutDependsOnSideAndFormatAndDrawsARepeatedTypeOnce() {
        GuiGraphics graphics = new GuiGraphics();
        // Two distinct types give adjacent 9x9 bounds 10 apart; the same type twice gives one
        // bound.
        assertEquals(List.of(new TypeIconBounds(FIRE, 116, 8, 9, 9), new TypeIconBounds(WATER, 126, 8, 9, 9)),
                renderTypeIcons(graphics, 0, 10, FIRE, WATER, 1, false, false));
        assertEquals(List.of(new TypeIconBounds(FIRE, 5, 8, 9, 9)),
                renderTypeIcons(graphics, 0, 10, FIRE, FIRE, 1, true, false));
    }

    @Test
    void overlappingIconsShowOnlyTheAllysTooltip() {
        // The ally at 0 and the foe displaced by 121 both land at x 126, and GUI (130,12) hits
        // both, yet only Fire's name is shown.
        assertEquals(List.of("126.0,8.0 u=18.1", "126.0,8.0 u=36.1", "tooltip \"Fire\" at 130,12"),
                frame(260, 24, StartMod.battle(1, List.of(active(0, new Species(List.of(FIRE)))),
                        List.of(active(121, new Species(List.of(WATER)))))));
    }

    @Test
    void nothingIsDrawnWithoutPlayerBattleOrPokemonData() {
        assertEquals(List.of(), frame(0, 0, StartMod.battle(1, List.of(new ActiveClientBattlePokemon(null, 0)), List.of(active(0, null)))));
        assertEquals(List.of(), frame(0, 0, null));
        minecraft.player = null;
        assertEquals(List.of(), frame(0, 0, StartMod.battle(1, "ally:Fire")));
    }

    @Test
    void playerOnNeitherSideTakesSideTwo() {
        minecraft.player = new LocalPlayer(UUID.randomUUID());
        assertEquals(List.of("126.0,8.0 u=36.1", "5.0,8.0 u=18.1"), frame(0, 0, StartMod.battle(1, "ally:Fire", "foe:Water")));
    }
}
