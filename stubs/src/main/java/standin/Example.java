// Stand-in host code (not Minecraft's, see README): the example start; "data DIR" does the data run.
package standin;

import java.nio.file.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public class Example {
    public static void main(String[] args) throws Exception {
        if (args[0].equals("data")) {
            Loader.runData(Path.of(args[1]));
            return;
        }
        Loader.load();
        ServerLevel level = new ServerLevel(new MinecraftServer());
        ServerPlayer player = new ServerPlayer(level);
        level.addFreshEntity(player);
        Item sword = ForgeRegistries.ITEMS.getValue(new ResourceLocation("eternal_sword_mod_1783386125:eternal_sword"));
        player.m_150109_().m_6836_(0, new ItemStack(sword));
        LivingEntity target = spawn(level, 2), near = spawn(level, 6), far = spawn(level, 30);
        player.attack(target);
        System.out.println("After the hit, alive: target " + target.m_6084_() + ", mob 6 blocks off " + near.m_6084_() + ", mob 30 off " + far.m_6084_());
        player.setShiftKeyDown(true);
        sword.m_7203_(level, player, InteractionHand.MAIN_HAND);
        level.tick();
        System.out.println("Ticks of the far mob in stopped time: " + far.tickCount);
        sword.m_7203_(level, player, InteractionHand.MAIN_HAND);
        player.setShiftKeyDown(false);
        sword.m_7203_(level, player, InteractionHand.MAIN_HAND);
        player.getMessages().forEach(message -> System.out.println("Chat: " + message.getString()));
    }

    private static LivingEntity spawn(ServerLevel level, double x) {
        LivingEntity mob = new LivingEntity(level) {};
        mob.setPos(x, 64, 0);
        level.addFreshEntity(mob);
        return mob;
    }
}
