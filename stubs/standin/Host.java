// The stand-in's host part (stubs/, not the game): loads the mod as the game does, holds a world
// with one player, takes the player's inputs, ticks, and saves and reloads.
package standin;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
    public static final int FLOOR_Y = 63;
    public static final Map<Object, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    public static final List<ResourceKey<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
            ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ENCHANTMENTS, ForgeRegistries.MENU_TYPES, Registries.f_279569_);
    private static String modId;

    public final ServerLevel level = new ServerLevel();
    public final Level clientLevel = new Level(true);
    public ServerPlayer player;
    private final Minecraft mc = Minecraft.m_91087_();

    /** A world with a stone floor at FLOOR_Y and the player standing on it at (0.5, 64, 0.5). */
    public Host() throws Exception {
        load();
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) set(new BlockPos(x, FLOOR_Y, z), Blocks.STONE);
        }
        player = new ServerPlayer(level);
        player.setPos(0.5, FLOOR_Y + 1, 0.5);
        level.m_7967_(player);
        mc.f_91074_ = player;
        mc.f_91073_ = clientLevel;
        mc.f_91077_ = null;
        mc.m_91152_(null);
    }

    /**
     * Loads the mod once a process: its modId from META-INF/mods.toml, its @Mod class and event
     * subscribers among the classes beside that file, then the registrations and setup events.
     */
    public static synchronized String load() throws Exception {
        if (modId != null) return modId;
        URL toml = Host.class.getClassLoader().getResource("META-INF/mods.toml");
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        // Takes only the first modId in the file; the game loads every mod the file lists.
        m.find();
        String id = m.group(1);
        IEventBus modBus = IEventBus.create();
        new FMLJavaModLoadingContext(modBus);
        Class<?> modClass = null;
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
            Class<?> c = Class.forName(name, false, Host.class.getClassLoader());
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(id)) modClass = c;
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Registers whatever dists the annotation names; FML subscribes a class only when its
            // dist list includes the running side.
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(id))) {
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        modClass.getConstructor().newInstance();
        // Posts RegisterEvent only for these keys; the game posts one for every registry.
        for (ResourceKey<?> key : REGISTRIES) modBus.post(new RegisterEvent(key));
        modBus.post(new EntityAttributeCreationEvent());
        // No common setup event is posted before client setup, unlike FML.
        modBus.post(new FMLClientSetupEvent());
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        renderers.providers.forEach((type, provider) -> RENDERERS.put(type, provider.create(new EntityRendererProvider.Context())));
        modId = id;
        return id;
    }

    // The world

    public void set(BlockPos pos, Block block) {
        level.m_7731_(pos, block.m_49966_(), 3);
    }

    public Block block(BlockPos pos) {
        return level.m_8055_(pos).block();
    }

    public ItemEntity drop(ItemStack stack, double x, double y, double z) {
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    public ExperienceOrb dropExperience(int value, double x, double y, double z) {
        ExperienceOrb orb = new ExperienceOrb(level, x, y, z, value);
        level.m_7967_(orb);
        return orb;
    }

    public void tick(int times) {
        for (int i = 0; i < times; i++) level.tick();
    }

    /** Kills the entity as the game does when its health runs out. */
    public void kill(LivingEntity entity) {
        entity.setHealth(0);
        entity.m_6667_(new DamageSource("generic"));
        // Removes the entity at once; the game leaves a dead entity for twenty ticks of death
        // animation first.
        entity.m_146870_();
    }

    /** Writes the entity to NBT and builds a new one from it, as a save and reload of the world. */
    @SuppressWarnings("unchecked")
    public <E extends Entity> E reload(E entity) {
        CompoundTag tag = entity.saveWithoutId(new CompoundTag());
        Entity copy = entity == player ? new ServerPlayer(level) : entity.getType().m_20615_(level);
        copy.load(tag);
        level.entities.remove(entity);
        level.m_7967_(copy);
        if (entity == player) mc.f_91074_ = player = (ServerPlayer) copy;
        return (E) copy;
    }

    // What the player does

    public void hold(ItemStack stack) {
        player.getInventory().m_6836_(player.getInventory().selected, stack);
    }

    public void crouch(boolean crouching) {
        player.crouching = crouching;
    }

    /** Aims at a block face, or at nothing when pos is null. */
    public void aim(BlockPos pos, Direction face) {
        mc.f_91077_ = pos == null ? null : new BlockHitResult(pos, face);
    }

    /**
     * The use key: unless a listener cancels it, the held item is used on the aimed block on the
     * server, and where that does not consume the action, used itself on the client, then on the server.
     */
    public void rightClick() {
        if (MinecraftForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(true))) return;
        // Only the main hand is tried; the game tries the off hand when the main hand does
        // nothing.
        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        // An empty hand ends here and blocks are never used themselves; the game calls the aimed
        // block's use before the item's useOn unless the player crouches holding an item.
        if (held.m_41619_()) return;
        if (mc.f_91077_ instanceof BlockHitResult hit
                && held.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit)).consumesAction()) return;
        held.m_41720_().m_7203_(clientLevel, player, InteractionHand.MAIN_HAND);
        held.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    public InteractionResult rightClick(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(true))) return InteractionResult.FAIL;
        return player.interactOn(target, InteractionHand.MAIN_HAND);
    }

    public void press(String label) {
        ((Button) widget(label)).onPress();
    }

    public void type(String field, String text) {
        ((EditBox) widget(field)).m_94144_(text);
    }

    public AbstractWidget widget(String label) {
        return mc.screen.widgets.stream().filter(w -> w.message.getString().equals(label)).findFirst().orElseThrow();
    }

    public void closeScreen() {
        mc.m_91152_(null);
    }

    public GuiGraphics renderScreen() {
        GuiGraphics g = new GuiGraphics();
        mc.screen.m_88315_(g, 0, 0, 0);
        return g;
    }

    /** Renders a frame from the player's eyes; answers the vertices the line consumer was given. */
    public List<Vec3> renderFrame() {
        List<Vec3> vertices = mc.m_91269_().consumer.vertices;
        vertices.clear();
        // Eye height stays 1.62 when crouching; in the game a crouching player's eyes are lower.
        mc.f_91063_.m_109153_().position = new Vec3(player.m_20185_(), player.m_20186_() + 1.62, player.m_20189_());
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack()));
        }
        return new ArrayList<>(vertices);
    }

    /** Starts the host with the mod and prints what it registered. */
    public static void main(String[] args) throws Exception {
        String id = load();
        Host host = new Host();
        System.out.println("Loaded mod " + id);
        for (ResourceKey<?> registry : REGISTRIES) {
            registry.entries.forEach((key, value) -> {
                if (!key.getNamespace().equals(id)) return;
                String extra = value instanceof CreativeModeTab tab ? " with " + tab.items().stream().map(ForgeRegistries.ITEMS::keyOf).toList() : "";
                System.out.println("  " + registry.name + " " + key + " (" + value.getClass().getSimpleName() + ")" + extra);
            });
        }
        NetworkRegistry.CHANNELS.forEach(c -> System.out.println("  network channel " + c.name + " with "
                + c.messages.keySet().stream().map(Class::getSimpleName).toList()));
        RENDERERS.forEach((type, renderer) -> System.out.println("  renderer " + renderer.getClass().getSimpleName()));
        System.out.println("Player " + host.player.m_20148_() + " in a world at " + host.player.m_20183_().m_123344_());
    }
}
