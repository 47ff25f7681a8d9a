// Example host, outside the mod jar: does the loader's and the game's part, which no host does
// here, then draws one battle frame.
// Arguments: Pokémon per side, cursor x and y in window pixels, then ally:Type or foe:Type/Type.
package example;

import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.client.battle.*;
import com.cobblemon.mod.common.pokemon.Species;
import com.eldazo.TypeDisplayMod;
import com.eldazo.client.TypeDisplayOverlay;
import java.io.IOException;
import java.io.InputStream;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

public class StartMod {
    public static final UUID PLAYER = UUID.randomUUID();
    private static final List<String> NAMES = List.of("Normal", "Fire", "Water", "Grass", "Electric", "Ice",
            "Fighting", "Poison", "Ground", "Flying", "Psychic", "Bug", "Rock", "Ghost", "Dragon", "Dark", "Steel", "Fairy");
    private static final List<ElementalType> TYPES =
            NAMES.stream().map(name -> new ElementalType(Component.literal(name), NAMES.indexOf(name))).toList();

    public static void main(String[] args) throws Exception {
        RegisterGuiLayersEvent layers = load();
        game();
        draw(layers, Double.parseDouble(args[1]), Double.parseDouble(args[2]), args.length > 3
                ? battle(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 3, args.length)) : null);
    }

    /** The game's state outside a battle: the player and an 854 x 480 window at GUI scale 2. */
    public static Minecraft game() {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.player = new LocalPlayer(PLAYER);
        minecraft.getWindow().width = 854;
        minecraft.getWindow().height = 480;
        minecraft.getWindow().guiScale = 2;
        return minecraft;
    }

    /** The loader's part: checks the metadata, constructs the mod and registers its layers. */
    public static RegisterGuiLayersEvent load() throws Exception {
        String modId = modId();
        if (!TypeDisplayMod.class.getAnnotation(Mod.class).value().equals(modId)) {
            throw new IllegalStateException("No @Mod class for the mod id " + modId + " in neoforge.mods.toml");
        }
        new TypeDisplayMod();
        IEventBus modBus = BusBuilder.builder().build();
        EventBusSubscriber subscriber = TypeDisplayOverlay.class.getAnnotation(EventBusSubscriber.class);
        if (subscriber.modid().equals(modId) && subscriber.bus() == EventBusSubscriber.Bus.MOD
                && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
            modBus.register(TypeDisplayOverlay.class);
        }
        return modBus.post(new RegisterGuiLayersEvent());
    }

    /** The modId declared in META-INF/neoforge.mods.toml. */
    public static String modId() throws IOException {
        Properties toml = new Properties();
        try (InputStream in = StartMod.class.getResourceAsStream("/META-INF/neoforge.mods.toml")) {
            toml.load(in);
        }
        return toml.getProperty("modId", "").replace("\"", "");
    }

    /** The player's actor holds the allies on side 1, another actor the foes on side 2. */
    public static ClientBattle battle(int perSide, String... pokemon) {
        List<ActiveClientBattlePokemon> allies = new ArrayList<>();
        List<ActiveClientBattlePokemon> foes = new ArrayList<>();
        for (String arg : pokemon) {
            String[] parts = arg.split(":", 2);
            List<ElementalType> types = Arrays.stream(parts[1].split("/")).map(name -> TYPES.get(NAMES.indexOf(name))).toList();
            (parts[0].equals("ally") ? allies : foes)
                    .add(new ActiveClientBattlePokemon(new ClientBattlePokemon(new Species(types)), 0f));
        }
        return battle(perSide, allies, foes);
    }

    public static ClientBattle battle(int perSide, List<ActiveClientBattlePokemon> allies, List<ActiveClientBattlePokemon> foes) {
        return new ClientBattle(
                new ClientBattleSide(List.of(new ClientBattleActor(PLAYER, allies))),
                new ClientBattleSide(List.of(new ClientBattleActor(UUID.randomUUID(), foes))),
                new BattleFormat(new BattleType(perSide)));
    }

    /** The game's part for one frame, with the cursor at window pixels (x, y): each registered layer, in order. */
    public static void draw(RegisterGuiLayersEvent layers, double x, double y, ClientBattle battle) {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.mouseHandler.x = x;
        minecraft.mouseHandler.y = y;
        CobblemonClient.INSTANCE.setBattle(battle);
        GuiGraphics guiGraphics = new GuiGraphics();
        layers.layers.values().forEach(layer -> layer.render(guiGraphics, 0f));
    }
}
