/*
 * Keeps a map from each frozen server level to the player who froze it, and cancels the living
 * tick of every entity in a frozen level except that player. freeze and unfreeze are a plain put
 * and remove, so freezing a level again replaces its stored player, and unfreezing a level that is
 * not frozen does nothing.
 */
package cn.lanvovik.eternal_sword_mod_1783386125.handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// The frozen levels, each with the player who froze it
@Mod.EventBusSubscriber(modid = "eternal_sword_mod_1783386125")
public class TimeStopHandler {

    /**
     * A ConcurrentHashMap refuses null keys and values, so freeze with a null level or player
     * throws.
     */
    private static final Map<ServerLevel, Player> FROZEN = new ConcurrentHashMap<>();

    public static void freeze(ServerLevel level, Player player) {
        FROZEN.put(level, player);
    }

    public static void unfreeze(ServerLevel level) {
        FROZEN.remove(level);
    }

    public static boolean isFrozen(ServerLevel level) {
        return FROZEN.containsKey(level);
    }

    // 时停中的世界里，除发动者外的生物都不再行动
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Client-side entities never match, since only ServerLevel keys are stored; comparing by
        // identity keeps the stopper ticking.
        if (entity.m_9236_() instanceof ServerLevel level && isFrozen(level) && FROZEN.get(level) != entity) {
            event.setCanceled(true);
        }
    }
}
