// Stand-in launcher: the part of Forge and of ModMenu that loads a mod and hands it the game's
// events. It finds the mod through its META-INF/mods.toml, scans the mod's classes for @Mod,
// @Mod.EventBusSubscriber and ModMenuApi, constructs the mod with a loading context, fires
// registration and load completion, then ticks players, posts events and opens the config screens
// as the game would. main() loads the mod and plays a short session with one player.
package standin;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import toughasnails.api.temperature.TemperatureHelper;

public final class Launcher {
    private static Launcher loaded;

    public final IEventBus modBus = new EventBus();
    public final IEventBus forgeBus = new EventBus();
    public final FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modBus);
    public final Minecraft minecraft = new Minecraft();
    public final class_310 client = new class_310();
    public final List<ModMenuApi> modMenuEntries = new ArrayList<>();
    public final String modId;
    public final Object mod;
    /** What registration made, by "registry modid:name". */
    public final Map<String, Object> registered;

    private Launcher() throws ReflectiveOperationException, IOException, URISyntaxException {
        ClassLoader loader = Launcher.class.getClassLoader();
        // Only the first mods.toml found is used, and only its first modId, read by pattern; Forge
        // parses each mod file's TOML and every [[mods]] entry.
        URL modsToml = loader.getResource("META-INF/mods.toml");
        if (modsToml == null) {
            throw new IllegalStateException("No mod found: META-INF/mods.toml is not on the class path");
        }
        Path tomlPath = Path.of(modsToml.toURI());
        Matcher modIdLine = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(tomlPath));
        if (!modIdLine.find()) {
            throw new IllegalStateException("mods.toml names no modId");
        }
        modId = modIdLine.group(1);
        try (InputStream lang = loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
            if (lang != null) {
                Component.loadLanguage(lang);
            }
        }

        Path root = tomlPath.getParent().getParent();
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                // Each class is loaded, without being initialised, to read its annotations; Forge
                // finds @Mod and @Mod.EventBusSubscriber classes from scan data without loading
                // them.
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId)) {
                    modClass = type;
                } else if (subscriber != null && subscriber.modid().equals(modId)) {
                    subscribers.add(type);
                } else if (ModMenuApi.class.isAssignableFrom(type) && !type.isInterface()) {
                    // ModMenu finds its entries through the modmenu entrypoint in fabric.mod.json;
                    // here any concrete ModMenuApi class in the scanned folder is constructed.
                    modMenuEntries.add((ModMenuApi) type.getDeclaredConstructor().newInstance());
                }
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No @Mod class for " + modId);
        }
        // Only a constructor taking the loading context is looked up, so a @Mod class with just a
        // no-argument constructor fails here, while Forge accepts either.
        mod = modClass.getDeclaredConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        for (Class<?> subscriber : subscribers) {
            Mod.EventBusSubscriber.Bus bus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus();
            (bus == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(subscriber);
        }
        RegisterEvent registration = new RegisterEvent();
        // Forge posts one RegisterEvent per registry; here one event carries all of them.
        modBus.post(registration);
        registered = registration.entries;
        // Forge posts other lifecycle events, such as FMLCommonSetupEvent, between registration
        // and load completion; none are posted here.
        modBus.post(new FMLLoadCompleteEvent());
    }

    /** The mod on the class path, loaded on first use; a game loads its mods once. */
    public static synchronized Launcher get() {
        if (loaded == null) {
            try {
                loaded = new Launcher();
            } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
                throw new IllegalStateException("The mod could not be loaded", e);
            }
        }
        return loaded;
    }

    /** One game tick of a player: Forge's START tick, the player's own tick, Forge's END tick. */
    public void tick(Player player) {
        forgeBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        player.tick();
        forgeBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    /** The tooltip lines the mods add to a stack, as the player reads them. */
    public List<String> tooltip(ItemStack stack) {
        ItemTooltipEvent event = new ItemTooltipEvent(stack);
        forgeBus.post(event);
        return event.getToolTip().stream().map(Component::getString).toList();
    }

    /** Forge's mod list: its Config button opens the screen of the mod's ConfigScreenFactory. */
    public Screen pressConfigButton(Screen modList) {
        ConfigScreenHandler.ConfigScreenFactory factory = (ConfigScreenHandler.ConfigScreenFactory)
                context.extensionPoints.get(ConfigScreenHandler.ConfigScreenFactory.class).get();
        minecraft.m_91152_(factory.screenFunction().apply(minecraft, modList));
        return minecraft.screen;
    }

    /** ModMenu's entry for the mod: its config button opens the factory's screen. */
    public class_437 pressModMenuConfig(class_437 modMenu) {
        // Takes the first ModMenuApi found, whatever mod it belongs to; ModMenu keeps factories
        // per mod id.
        client.method_1507(modMenuEntries.get(0).getModConfigScreenFactory().create(modMenu));
        return client.screen;
    }

    public static void main(String[] args) {
        Launcher game = get();
        System.out.println("Loaded mod " + game.modId + " (" + game.mod.getClass().getName() + ")");
        game.registered.forEach((name, entry) -> System.out.println("  registered " + name + describe(entry)));
        game.context.configs.forEach((type, spec) -> System.out.println("  config " + type + ": " + spec.values.size() + " values"));
        game.context.extensionPoints.keySet().forEach(point -> System.out.println("  extension " + point.getSimpleName()));
        Item soap = (Item) game.registered.get("item " + game.modId + ":soap");
        MobEffect clean = (MobEffect) game.registered.get("mob_effect " + game.modId + ":clean");

        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        player.random = new RandomSource(20);
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(new ArmorItem(EquipmentSlot.HEAD, 2, 0)));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(new ArmorItem(EquipmentSlot.CHEST, 6, 0)));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(new ArmorItem(EquipmentSlot.LEGS, 5, 0)));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(new ArmorItem(EquipmentSlot.FEET, 2, 0)));

        System.out.println("Session: a player in iron armor walks for ten minutes, mines and fights");
        player.onGround = true;
        player.deltaMovement = new Vec3(0.2, 0, 0);
        game.play(player, 12000);
        player.deltaMovement = new Vec3(0, 0, 0);
        Entity zombie = new Entity(level);
        for (int i = 0; i < 20; i++) {
            // Posted with nothing broken or hurt; in the game these events follow a real break or
            // hit, and Forge's LivingHurtEvent also carries the damage amount.
            game.forgeBus.post(new BlockEvent.BreakEvent(player));
            game.forgeBus.post(new LivingHurtEvent(player, new DamageSource(zombie, zombie)));
            game.forgeBus.post(new LivingHurtEvent(zombie, new DamageSource(player, player)));
            game.play(player, 20);
        }
        game.printArmor(player);
        System.out.println("  food exhaustion " + player.m_36324_().exhaustion + ", particles " + level.particles.size()
                + ", chestplate armor modifiers " + game.modifiers(player.m_6844_(EquipmentSlot.CHEST)));

        System.out.println("It rains for nine seconds on the player under open sky");
        level.raining = true;
        game.play(player, 180);
        game.printArmor(player);
        System.out.println("  temperature " + TemperatureHelper.getTemperatureForPlayer(player));

        System.out.println("The player wades into a river for thirty seconds");
        level.raining = false;
        level.setBlock(player.m_20183_(), Blocks.WATER.defaultBlockState());
        game.play(player, 600);
        game.printArmor(player);

        System.out.println("Out of the water, the player dries for three seconds by a campfire");
        level.setBlock(player.m_20183_(), Blocks.AIR.defaultBlockState());
        level.setBlock(player.m_20183_().m_7918_(2, 0, 0), Blocks.f_50683_.defaultBlockState());
        game.play(player, 60);
        game.printArmor(player);

        System.out.println("The player mines and fights again, then washes with soap at a water cauldron");
        for (int i = 0; i < 10; i++) {
            game.forgeBus.post(new BlockEvent.BreakEvent(player));
            game.forgeBus.post(new LivingHurtEvent(player, new DamageSource(zombie, zombie)));
            game.play(player, 20);
        }
        game.printArmor(player);
        BlockPos cauldron = new BlockPos(0, 0, 1);
        level.setBlock(cauldron, Blocks.f_152476_.defaultBlockState());
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(soap, 3));
        PlayerInteractEvent.RightClickBlock wash = new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, cauldron);
        // Only the event is posted: the game would go on to use the item or the cauldron unless a
        // listener cancelled it, and then reply with the cancellation result.
        game.forgeBus.post(wash);
        System.out.println("  " + wash.getCancellationResult() + ": sounds " + level.sounds + ", soap left "
                + player.getItemInHand(InteractionHand.MAIN_HAND).getCount() + ", Clean effect for "
                + (player.m_21023_(clean) ? player.getEffect(clean).getDuration() + " ticks" : "no time"));
        game.printArmor(player);

        System.out.println("Mod list, Config button:");
        Screen config = game.pressConfigButton(new Screen(Component.m_237113_("Mods")) {
        });
        GuiGraphics graphics = new GuiGraphics();
        config.m_88315_(graphics, 0, 0, 0);
        System.out.println("  " + String.join(" | ", graphics.drawn));
        System.out.println("ModMenu, config button:");
        class_437 modMenuConfig = game.pressModMenuConfig(new class_437(class_2561.method_43470("Mods")) {
        });
        class_332 context = new class_332();
        modMenuConfig.method_25394(context, 0, 0, 0);
        System.out.println("  " + String.join(" | ", context.drawn));
    }

    private void play(Player player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick(player);
        }
    }

    private void printArmor(Player player) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            System.out.println("  " + slot.m_20751_() + ": " + String.join(", ", tooltip(player.m_6844_(slot))));
        }
    }

    private String modifiers(ItemStack stack) {
        ItemAttributeModifierEvent event = new ItemAttributeModifierEvent(stack, ((ArmorItem) stack.m_41720_()).m_40402_());
        forgeBus.post(event);
        return event.modifiers.entrySet().stream()
                .map(entry -> entry.getKey().name() + " " + entry.getValue().get(0).amount())
                .collect(Collectors.joining(", "));
    }

    private static String describe(Object entry) {
        if (entry instanceof CreativeModeTab tab) {
            return ": \"" + tab.getDisplayName().getString() + "\", icon stacks to "
                    + tab.getIconItem().m_41720_().getMaxStackSize() + ", lists " + tab.getDisplayItems().size() + " item(s)";
        }
        return entry instanceof Item item ? ": stacks to " + item.getMaxStackSize() : "";
    }
}
