/*
 * Tests the sword mod through ordinary game calls, with the mod loaded once and each test given
 * its own ServerLevel and a player standing at x 0. The tests act through attacks, right-clicks
 * via use, ticks, drops, event posts and tooltip rendering. They then check what the level still
 * lists, the chat lines, the ability flags and the recorded fills and glyphs. STONE serves as an
 * ordinary second item for filling slots and for a tooltip that is not the sword's.
 */
package cn.lanvovik.eternal_sword_mod_1783386125;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.eternal_sword_mod_1783386125.client.*;
import cn.lanvovik.eternal_sword_mod_1783386125.item.*;
import com.google.common.collect.Lists;
import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.TooltipRenderUtil;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.bossevents.CustomBossEvent;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.dimension.end.EndDragonFight;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import standin.Loader;

class EternalSwordModTest {
    /**
     * A plain item registered before the mod loads; tests fill inventory slots with it and draw
     * its tooltip as the non-sword case.
     */
    static final Item STONE = new Item(new Item.Properties());
    static Item sword;
    /**
     * Instance fields, so JUnit's new instance for each test gives every test an empty level and a
     * fresh player at x 0.
     */
    final ServerLevel level = new ServerLevel(new MinecraftServer());
    final ServerPlayer player = spawn(new ServerPlayer(level), 0);

    @BeforeAll
    static void load() throws Exception {
        ForgeRegistries.ITEMS.register(new ResourceLocation("stone"), STONE);
        Loader.load();
        // Read only after Loader.load, because a Forge registry object has no value until
        // registration has run.
        sword = ModItems.ETERNAL_SWORD.get();
    }

    // Another mod's boss: its own flag keeps its health
    static class ModBoss extends LivingEntity {
        /**
         * A flag of its own, outside vanilla invulnerability; its name contains "invulnerable", so
         * ModDamageHandler.clearModInvulnerableFields can turn it false.
         */
        boolean invulnerable = true;
        /**
         * The boss's own bar, which the clear must empty.
         */
        final ServerBossEvent bar = new ServerBossEvent(Component.m_237113_("boss"));

        ModBoss(Level level) { super(level); }
        /**
         * Ignores setHealth while the flag is set, so health only drops once something clears the
         * flag.
         */
        @Override public void m_21153_(float health) { if (!invulnerable) super.m_21153_(health); }
    }

    /**
     * Places the entity at (x, 64, 0) in its own level, so tests set distances along x alone.
     */
    static <T extends Entity> T spawn(T entity, double x) {
        entity.setPos(x, 64, 0);
        ((ServerLevel) entity.m_9236_()).addFreshEntity(entity);
        return entity;
    }

    LivingEntity mob(double x) { return spawn(new LivingEntity(level) {}, x); }
    void give(ServerPlayer holder, int slot, Item item) { holder.m_150109_().m_6836_(slot, new ItemStack(item)); }
    void use() { sword.m_7203_(level, player, InteractionHand.MAIN_HAND); }
    /**
     * Chat lines in the order they were sent to the player, counting from 0.
     */
    String chat(int i) { return player.getMessages().get(i).getString(); }

    /**
     * A copy of the level's entity list in its own order, used to see which entities are still
     * there after a removal.
     */
    List<Entity> listed() { return Lists.newArrayList(level.m_142646_().m_142273_()); }

    @Test
    void loadRegistersTheSwordAndItsTab() {
        assertSame(sword, ForgeRegistries.ITEMS.getValue(new ResourceLocation("eternal_sword_mod_1783386125:eternal_sword")));
        assertTrue(ForgeRegistry.of(Registries.f_279569_).getValues().contains(ModCreativeTab.ETERNAL_SWORD_TAB.get()));
    }

    @Test
    void swordItem() {
        // The first attack-speed modifier of the main-hand set; the size check below shows there
        // is only one.
        AttributeModifier speed = sword.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22283_).iterator().next();
        // Expected: stack size 1, 5000 durability, enchantability 30, epic rarity, one main-hand
        // modifier, speed -2.4 added.
        assertEquals(List.of(1, 5000, 30, Rarity.EPIC, 1, -2.4f, AttributeModifier.Operation.ADDITION), List.of(sword.getMaxStackSize(),
                sword.getMaxDamage(), sword.getEnchantmentValue(), sword.getRarity(null), sword.m_7167_(EquipmentSlot.MAINHAND).size(),
                (float) speed.getAmount(), speed.getOperation()));
        // Fire resistant, shown with the foil glint, and no modifiers in the off hand.
        assertTrue(sword.isFireResistant() && sword.m_5812_(null) && sword.m_7167_(EquipmentSlot.OFFHAND).isEmpty());
    }

    @Test
    void creativeTabs() throws Exception {
        CreativeModeTab tab = ModCreativeTab.ETERNAL_SWORD_TAB.get();
        CreativeModeTab combat = ForgeRegistry.of(Registries.f_279569_).getValue(CreativeModeTabs.f_256797_.location());
        assertSame(sword, tab.getIconItem().getItem());
        assertEquals(1, tab.getDisplayItems().size());
        for (CreativeModeTab any : ForgeRegistry.of(Registries.f_279569_).getValues()) {
            // The sword must show in exactly two tabs: its own and the vanilla combat tab.
            assertEquals(any == tab || any == combat, any.getDisplayItems().stream().anyMatch(s -> s.m_150930_(sword)));
        }
        String lang = new String(getClass().getResourceAsStream("/assets/eternal_sword_mod_1783386125/lang/en_us.json").readAllBytes());
        assertTrue(lang.contains('"' + tab.getDisplayName().getString() + '"'));
    }

    @Test
    void hitKillsTheTargetAndTheMobsAroundIt() {
        give(player, 0, sword);
        // The target is guarded three ways: its own flag, vanilla invulnerability, and f_19802_
        // set to 20.
        ModBoss target = spawn(new ModBoss(level), 2);
        target.setInvulnerable(true);
        target.f_19802_ = 20;
        // Measured from the target at x 2: near is 7 away, far 18, and the other player 2.
        LivingEntity near = mob(9), far = mob(20);
        ServerPlayer other = spawn(new ServerPlayer(level), 4);
        player.attack(target);
        // One hit kills the target and the near mob and takes both out of the level, while the far
        // mob and the other player live; the sword loses one point of durability.
        assertTrue(target.m_21224_() && near.m_21224_() && far.m_6084_() && other.m_6084_());
        assertEquals(List.of(player, far, other), listed());
        assertEquals(1, player.m_21205_().getDamageValue());
    }

    @Test
    void hitKillsNothingForAMobOrOnTheClientButSweepsAroundADeadTarget() {
        ItemStack stack = new ItemStack(sword);
        LivingEntity zombie = mob(0), target = mob(1), near = mob(3);
        // A mob holding the sword harms nothing.
        zombie.setItemSlot(EquipmentSlot.MAINHAND, stack);
        sword.m_7579_(stack, target, zombie);
        assertTrue(target.m_6084_() && near.m_6084_());
        // After the target is already dead, a player's hit leaves it listed but still removes the
        // mob 2 blocks from it.
        target.m_21153_(0);
        sword.m_7579_(stack, target, player);
        assertTrue(listed().contains(target) && !listed().contains(near));
        // On a client level the hit kills nothing.
        ClientLevel client = new ClientLevel();
        LivingEntity clientMob = new LivingEntity(client) {};
        sword.m_7579_(stack, clientMob, new LocalPlayer(client));
        assertTrue(clientMob.m_6084_());
    }

    @Test
    void clearRemovesEveryNonPlayerAndEmptiesTheBossBars() {
        ServerPlayer other = spawn(new ServerPlayer(level), 50);
        ModBoss boss = spawn(new ModBoss(level), 10);
        boss.bar.addPlayer(player);
        spawn(new ItemEntity(level, 0, 0, 0, new ItemStack(STONE)), 5);
        // Says it is removed and ignores discard, so it stays listed;
        // EntityRemovalHandler.detectRemaining still finds it, and this is the leftover the second
        // pass must take out.
        spawn(new LivingEntity(level) {
            @Override public boolean m_213877_() { return true; }
            @Override public void m_146870_() {}
        }, 20);
        // Three more bars, each holding a player, that must all end up empty: the dragon fight's,
        // and a custom bar made through the server's m_129901_.
        EndDragonFight fight = new EndDragonFight();
        fight.addPlayer(player);
        level.setDragonFight(fight);
        CustomBossEvent custom = level.m_7654_().m_129901_().create(new ResourceLocation("test:bar"), Component.m_237113_("bar"));
        custom.addPlayer(other);
        use();
        assertEquals(List.of(player, other), listed());
        assertTrue(boss.bar.getPlayers().isEmpty() && fight.getPlayers().isEmpty() && custom.getPlayers().isEmpty());
        // First line: one leftover found and one removed by the second pass; second line: three
        // entities cleared (boss, dropped stone and the leftover).
        assertEquals(List.of("§4检测到 1 个残留实体，Agent已清除 1 个。", "§c已清除 3 个实体。"), List.of(chat(0), chat(1)));
    }

    @Test
    void clearBlocksEntityRenderingUntilItEndsEvenWhenItThrows() {
        boolean[] blocked = new boolean[1];
        spawn(new Entity(level) {
            @Override
            public void m_146870_() {
                // post returns true when the event is cancelled, so this records whether rendering
                // was blocked in the middle of the clear.
                blocked[0] = MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(player));
                throw new IllegalStateException();
            }
        }, 0);
        // The exception reaches the caller, yet afterwards rendering is no longer blocked, so the
        // block is lifted however the clear ends.
        assertThrows(IllegalStateException.class, this::use);
        assertTrue(blocked[0]);
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(player)));
    }

    @Test
    void timeStopFreezesItsLevelButNotTheStopperOrOtherLevels() {
        // A second level on the same server, to show that freezing is per level.
        ServerLevel elsewhere = new ServerLevel(level.m_7654_());
        LivingEntity mob = mob(5), away = spawn(new LivingEntity(elsewhere) {}, 0);
        int[] blockEvents = new int[2];
        // A sneaking use stops time in the player's level.
        player.setShiftKeyDown(true);
        use();
        level.blockEvent(() -> blockEvents[0]++);
        elsewhere.blockEvent(() -> blockEvents[1]++);
        level.tick();
        elsewhere.tick();
        // After one tick of each level, the frozen level's queued block event has not run and its
        // mob has not ticked, while the stopper and the other level move on.
        assertEquals(List.of(0, 1, 0, 1, 1), List.of(blockEvents[0], blockEvents[1], mob.tickCount, player.tickCount, away.tickCount));
        // A second sneaking use lifts it: the held block event runs and the mob ticks once.
        use();
        level.tick();
        assertEquals(List.of(1, 1), List.of(blockEvents[0], mob.tickCount));
        assertTrue(chat(0).startsWith("§d时间已停止！") && chat(1).equals("§b时间停止已解除。"));
    }

    @Test
    void holderIsProtectedOthersAreNot() {
        // Slot 40 lies outside the 36 main slots, yet holding the sword there still protects.
        give(player, 40, sword);
        ServerPlayer attacker = spawn(new ServerPlayer(level), 1);
        DamageSource hit = attacker.m_269291_().m_269075_(attacker);
        // hurt returns false, LivingHurtEvent is cancelled, and even a direct death call from 1
        // health leaves the holder at 20.
        assertFalse(player.hurt(hit, 5));
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(player, hit, 5)));
        player.m_21153_(1);
        player.m_6667_(hit);
        assertEquals(20, player.m_21223_());
        // The holder's own blow still hurts and kills a player who lacks the sword.
        assertTrue(attacker.hurt(player.m_269291_().m_269075_(player), 50) && attacker.m_21224_());
    }

    @Test
    void flightTurnsOnOnceWithTheSwordAndOffWithoutItUnlessCreative() {
        int[] updates = new int[1];
        ServerPlayer flyer = spawn(new ServerPlayer(level) {
            // Counts m_6885_ calls; two ticks with the sword must give only one, so abilities are
            // pushed on a change and not every tick.
            @Override public void m_6885_() { updates[0]++; }
        }, 0);
        give(flyer, 0, sword);
        flyer.tick();
        flyer.tick();
        assertTrue(flyer.m_150110_().f_35936_ && flyer.m_150110_().f_35935_ && updates[0] == 1);
        // Selecting slot 1, which has no sword, while in creative leaves f_35936_ on.
        flyer.m_150109_().selected = 1;
        flyer.setGameMode(GameType.CREATIVE);
        flyer.tick();
        assertTrue(flyer.m_150110_().f_35936_);
        flyer.setGameMode(GameType.SURVIVAL);
        flyer.tick();
        // In survival and without the sword both flags go off.
        assertFalse(flyer.m_150110_().f_35936_ || flyer.m_150110_().f_35935_);
    }

    @Test
    void tossPutsTheSwordBackUnlessSneakingOrFull() {
        // Marks the player as having had the sword; the toss handling reads and clears this key.
        player.getPersistentData().m_128379_("eternal_sword_mod_1783386125:has_sword", true);
        // A normal toss returns null and puts the sword back, leaving exactly one in the
        // inventory.
        assertNull(player.m_36176_(new ItemStack(sword), true));
        assertEquals(1, player.m_150109_().m_18947_(sword));
        for (int i = 0; i < 36; i++) give(player, i, STONE);
        ItemEntity full = player.m_36176_(new ItemStack(sword), true);
        player.setShiftKeyDown(true);
        ItemEntity sneaking = player.m_36176_(new ItemStack(sword), true);
        // With all 36 main slots full, or while sneaking, the toss gives an item entity in the
        // level, and the mark is cleared.
        assertTrue(listed().containsAll(List.of(full, sneaking)));
        assertFalse(player.getPersistentData().m_128471_("eternal_sword_mod_1783386125:has_sword"));
    }

    @Test
    void antiClearGivesANewSwordOrDropsItWhenFull() {
        give(player, 3, sword);
        // The first tick notes the sword; after slot 3 is emptied the next tick gives back one
        // sword.
        player.tick();
        player.m_150109_().m_6836_(3, ItemStack.f_41583_);
        player.tick();
        assertEquals(1, player.m_150109_().m_18947_(sword));
        // Filling every main slot with stone overwrites the returned sword; over two ticks exactly
        // one sword is dropped, not one per tick.
        for (int i = 0; i < 36; i++) give(player, i, STONE);
        player.tick();
        player.tick();
        assertEquals(1, listed().stream().filter(e -> e instanceof ItemEntity item && item.m_32055_().m_150930_(sword)).count());
    }

    @Test
    void spawnCheckEndsAllowedOverAnotherListenersDeny() {
        // Another listener at normal priority denies; the final result must still be ALLOW.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, MobSpawnEvent.PositionCheck.class, e -> e.setResult(Event.Result.DENY));
        MobSpawnEvent.PositionCheck check = new MobSpawnEvent.PositionCheck(mob(0));
        MinecraftForge.EVENT_BUS.post(check);
        assertEquals(Event.Result.ALLOW, check.getResult());
    }

    @Test
    void nameAndTooltipColourEveryCharacter() {
        List<Component> lines = new ItemStack(sword).getTooltipLines(null, TooltipFlag.NORMAL);
        String name = lines.get(0).getString();
        assertTrue(Set.of("永恒之剑", "████", "Eternal Sword").contains(name));
        lines.get(0).getSiblings().forEach(c -> assertEquals(name.equals("████"), c.getStyle().isObfuscated()));
        assertEquals(List.of("∞ 攻击伤害", "时停: Shift+右键 | 清怪: 右键"), List.of(lines.get(1).getString(), lines.get(2).getString()));
        for (Component line : lines) {
            // Each line is split into one sibling per char, each coloured with a top byte of 0xFF,
            // that is, fully opaque.
            assertEquals(line.getString().length(), line.getSiblings().size());
            line.getSiblings().forEach(c -> assertEquals(0xFF, c.getStyle().getColor() >>> 24));
        }
    }

    @Test
    void tintColoursLayerZeroOnly() {
        // Layer 0 gets an opaque tint; layer 1 gets -1, which leaves it untinted.
        assertEquals(0xFF, Minecraft.m_91087_().getItemColors().getColor(new ItemStack(sword), 0) >>> 24);
        assertEquals(-1, Minecraft.m_91087_().getItemColors().getColor(new ItemStack(sword), 1));
    }

    @Test
    void swordTooltipIsRoundedRainbowAndWavyOthersAndSmallOnesPlain() {
        GuiGraphics wavy = new GuiGraphics(), plain = new GuiGraphics();
        wavy.renderTooltip(Minecraft.m_91087_().font, new ItemStack(sword), 10, 10);
        plain.renderTooltip(Minecraft.m_91087_().font, new ItemStack(STONE), 10, 10);
        // renderTooltip must leave the flag off once it returns.
        assertFalse(WaveEffectHandler.isActive());
        // The sword's tooltip uses more than 20 fills, the first with a fully transparent top
        // colour and the last opaque; each glyph stays within 2 pixels of its line at y 10, 20 and
        // so on.
        assertTrue(wavy.fills.size() > 20 && wavy.fills.get(0)[5] == 0 && wavy.fills.get(wavy.fills.size() - 1)[5] >>> 24 == 0xFF);
        wavy.glyphs.forEach(glyph -> assertTrue(Math.abs((glyph[1] - 10) - Math.round((glyph[1] - 10) / 10) * 10) <= 2));
        // The stone keeps the five plain fills with the default background 0xF0100010 and every
        // glyph at y 10.
        assertEquals(List.of(5, 0xF0100010), List.of(plain.fills.size(), plain.fills.get(0)[5]));
        plain.glyphs.forEach(glyph -> assertEquals(10, glyph[1]));
        // With the flag forced on, a direct background call adds five fills to the five already
        // there and leaves the flag set.
        WaveEffectHandler.setActive(true);
        TooltipRenderUtil.renderTooltipBackground(plain, 0, 0, 10, 40, 400, 0, 0, -1, -1);
        assertTrue(WaveEffectHandler.isActive() && plain.fills.size() == 10);
        plain.fills.clear();
        // A 20 by 20 box at the origin: px keeps the last fill over each pixel, and at each corner
        // every pixel with i + j < 4 must stay 0, giving rounded corners; a fill outside 0 to 19
        // would throw.
        TooltipRenderUtil.renderTooltipBackground(plain, 0, 0, 20, 20, 400, 1, 1, 2, 2);
        int[][] px = new int[20][20];
        plain.fills.forEach(f -> { for (int i = f[0]; i < f[2]; i++) for (int j = f[1]; j < f[3]; j++) px[i][j] = f[5]; });
        for (int i = 0; i < 4; i++) for (int j = 0; i + j < 4; j++) assertEquals(0, px[i][j] | px[19 - i][j] | px[i][19 - j] | px[19 - i][19 - j]);
        WaveEffectHandler.setActive(false);
    }


    @Test
    void swordDamagePassesInvulnerabilityAndKillsAPlayerNotHoldingIt() {
        give(player, 0, sword);
        ServerPlayer victim = spawn(new ServerPlayer(level), 2);
        victim.setInvulnerable(true);
        give(victim, 7, STONE);
        DamageSource hit = player.m_269291_().m_269075_(player);
        // One point of sword damage kills a victim with vanilla invulnerability, and the stone in
        // slot 7 is gone.
        assertTrue(victim.hurt(hit, 1) && victim.m_21224_() && victim.m_150109_().m_8020_(7).m_41619_());
    }

    @Test
    void customRendererDrawsTheSwordTextureAndRestoresThePose() {
        ItemStack stack = new ItemStack(sword);
        // The sword's client extension hands out the shared renderer from ClientHandler.
        assertSame(ClientHandler.getBEWLR(), IClientItemExtensions.of(stack).getCustomRenderer());
        List<RenderType> types = new ArrayList<>();
        int[] vertices = new int[1];
        PoseStack pose = new PoseStack();
        // The buffer source records each render type it is asked for and counts vertices.
        ClientHandler.getBEWLR().m_108829_(stack, ItemDisplayContext.GUI, pose, type -> {
            types.add(type);
            return (x, y, z) -> { vertices[0]++; return null; };
        }, 0, 0);
        // It must ask once for entity cutout on the block atlas, emit the 4 vertices of the one
        // quad, and pop every pose it pushes.
        assertEquals(List.of(RenderType.m_110452_(TextureAtlas.f_118259_)), types);
        assertTrue(vertices[0] == 4 && pose.clear());
    }

    @Test
    void dataRunWritesTheCommittedItemModelAndNoRecipe(@TempDir Path out) throws Exception {
        // The data run must write only the item model, matching the file committed under
        // src/generated/resources exactly.
        Loader.runData(out);
        Path model = Path.of("assets/eternal_sword_mod_1783386125/models/item/eternal_sword.json");
        assertEquals(List.of(out.resolve(model)), Files.walk(out).filter(Files::isRegularFile).toList());
        assertEquals(Files.readString(Path.of("src/generated/resources").resolve(model)), Files.readString(out.resolve(model)));
    }
}
