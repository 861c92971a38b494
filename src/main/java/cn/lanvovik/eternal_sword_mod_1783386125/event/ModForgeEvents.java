/*
 * Game-bus handlers that tie player behaviour to the sword. While isHoldingEternalSword is true
 * for a player, that player's hurt, attack and death events are cancelled, and on death m_21153_
 * is also called with the value from m_21233_. Each server-side end-of-tick toggles two ability
 * flags and checks a persistent-data flag recording that the player has had the sword. While that
 * flag is set, a missing sword is restored; the toss handler either puts a tossed sword back or,
 * when the player is sneaking, clears the flag. A lowest-priority handler also sets ALLOW on every
 * mob spawn position check.
 */
package cn.lanvovik.eternal_sword_mod_1783386125.event;

import cn.lanvovik.eternal_sword_mod_1783386125.item.ModItems;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "eternal_sword_mod_1783386125")
public class ModForgeEvents {

    /**
     * Lowest priority runs after the other listeners, so this ALLOW replaces any result they set.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onMobSpawnPositionCheck(MobSpawnEvent.PositionCheck event) {
        // 以最低优先级强制允许所有生成位置检查
        event.setResult(Event.Result.ALLOW);
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (isHoldingEternalSword(player)) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (isHoldingEternalSword(player)) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (isHoldingEternalSword(player)) {
                event.setCanceled(true);
                player.m_21153_(player.m_21233_());
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_) {
            Player player = event.player;
            handleFlight(player);
            handleAntiClear(player);
        }
    }

    @SubscribeEvent
    public static void onItemToss(ItemTossEvent event) {
        Player player = event.getPlayer();
        ItemStack stack = event.getEntity().m_32055_();

        if (stack.m_150930_(ModItems.ETERNAL_SWORD.get())) {
            // 非潜行时把剑放回背包；潜行丢弃则清除持有标记
            if (!player.m_6144_()) {
                // When m_36054_ accepts the stack, the toss is cancelled and no item entity is
                // left in the world; when it returns false, the toss goes ahead.
                if (player.m_150109_().m_36054_(stack)) {
                    event.setCanceled(true);
                }
            } else {
                // With the flag cleared, handleAntiClear sees hadSword as false and does not hand
                // back a sword that was tossed on purpose.
                player.getPersistentData().m_128379_("eternal_sword_mod_1783386125:has_sword", false);
            }
        }
    }

    private static void handleFlight(Player player) {
        if (isHoldingEternalSword(player)) {
            // The flags and m_6885_ are only touched when f_35936_ is still false, so the update
            // call happens once per change rather than every tick.
            if (!player.m_150110_().f_35936_) {
                player.m_150110_().f_35936_ = true;
                player.m_150110_().f_35935_ = true;
                player.m_6885_();
            }
        } else {
            // When the sword is not held, the flags are cleared only if both m_7500_ and m_5833_
            // are false, and again only once per change.
            if (player.m_150110_().f_35936_ && !player.m_7500_() && !player.m_5833_()) {
                player.m_150110_().f_35936_ = false;
                player.m_150110_().f_35935_ = false;
                player.m_6885_();
            }
        }
    }

    // 曾持有剑但背包中已没有时，重新给予一把
    private static void handleAntiClear(Player player) {
        // The flag is set once the sword is seen and stays set until a sneak-toss or a drop clears
        // it. While it is set, a new sword is given on every tick it is missing.
        boolean hadSword = player.getPersistentData().m_128471_("eternal_sword_mod_1783386125:has_sword");
        boolean hasSword = player.m_150109_().m_18947_(ModItems.ETERNAL_SWORD.get()) > 0;

        // Of the four cases, seen-but-unflagged sets the flag, flagged-but-missing restores the
        // sword, and both-true or both-false do nothing.
        if (hasSword && !hadSword) {
            player.getPersistentData().m_128379_("eternal_sword_mod_1783386125:has_sword", true);
        } else if (hadSword && !hasSword) {
            // The restored item is a new default stack of count one, so tags such as enchantments
            // or damage on the lost sword are not carried over.
            ItemStack stack = new ItemStack(ModItems.ETERNAL_SWORD.get());
            // If the new stack does not fit in the inventory, it is dropped once and the flag cleared.
            if (!player.m_150109_().m_36054_(stack)) {
                player.m_36176_(stack, false);
                player.getPersistentData().m_128379_("eternal_sword_mod_1783386125:has_sword", false);
            }
        }
    }

    /**
     * The sword in either of the two stacks counts; all three damage handlers and handleFlight use
     * this same test.
     */
    private static boolean isHoldingEternalSword(Player player) {
        return player.m_21205_().m_150930_(ModItems.ETERNAL_SWORD.get()) ||
                player.m_21206_().m_150930_(ModItems.ETERNAL_SWORD.get());
    }
}
