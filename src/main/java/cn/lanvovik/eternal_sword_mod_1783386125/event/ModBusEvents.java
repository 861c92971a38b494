/*
 * Subscribes to mod-bus and client game-bus events. It adds the sword to one creative tab and
 * registers the model and recipe providers for data generation. On the client it tints the sword
 * with a time-based hue, paints a cycling two-color border on its tooltip, and cancels
 * living-entity rendering while RenderBlocker reports blocked. The tooltip handler also turns
 * WaveEffectHandler on or off for every tooltip it sees, so the effect follows whichever stack's
 * tooltip is being colored.
 */
package cn.lanvovik.eternal_sword_mod_1783386125.event;

import cn.lanvovik.eternal_sword_mod_1783386125.client.WaveEffectHandler;
import cn.lanvovik.eternal_sword_mod_1783386125.data.ModItemModelProvider;
import cn.lanvovik.eternal_sword_mod_1783386125.data.ModRecipeProvider;
import cn.lanvovik.eternal_sword_mod_1783386125.handler.RenderBlocker;
import cn.lanvovik.eternal_sword_mod_1783386125.item.ModItems;

import java.awt.Color;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "eternal_sword_mod_1783386125", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModBusEvents {

    // 将物品加入创造模式物品栏
    @SubscribeEvent
    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only the one tab key matched here receives the sword; every other tab is passed over.
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(ModItems.ETERNAL_SWORD);
        }
    }

    // 数据生成
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        // The boolean arguments make the model provider run only when client data is requested and
        // the recipe provider only when server data is requested.
        generator.addProvider(event.includeClient(), new ModItemModelProvider(output, event.getExistingFileHelper()));
        generator.addProvider(event.includeServer(), new ModRecipeProvider(output));
    }

    // 注册物品颜色
    @Mod.EventBusSubscriber(modid = "eternal_sword_mod_1783386125", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModBusClientEvents {

        @SubscribeEvent
        public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
            event.register((stack, tintIndex) -> {
                // Only tint layer 0 gets the cycling color; -1 is all bits set, a white multiplier
                // that leaves other layers unchanged.
                if (tintIndex == 0) {
                    long time = System.currentTimeMillis();
                    // The hue advances one degree every 50 ms, so a full cycle takes 18 s; for
                    // example, 1000 ms gives hue 20.
                    int hue = (int)((time / 50) % 360);
                    return Color.HSBtoRGB(hue / 360.0f, 0.8f, 1.0f);
                }
                return -1;
            }, ModItems.ETERNAL_SWORD.get());
        }
    }

    // 提示框的彩虹边框与特效开关
    @Mod.EventBusSubscriber(modid = "eternal_sword_mod_1783386125", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ForgeClientEvents {
        @SubscribeEvent
        public static void onRenderTooltipColor(RenderTooltipEvent.Color event) {
            boolean isEternalSword = event.getItemStack().m_150930_(ModItems.ETERNAL_SWORD.get());

            // This is set before the check so that any non-sword tooltip switches the effect back
            // off.
            WaveEffectHandler.setActive(isEternalSword);

            if (isEternalSword) {
                // Zero alpha makes the tooltip background fully transparent.
                event.setBackgroundStart(0x00000000);
                event.setBackgroundEnd(0x00000000);

                long time = System.currentTimeMillis();
                // Both hues advance one degree per 30 ms, with the second 60 degrees ahead; at
                // 3000 ms hue1 is 100 and hue2 is 160, and at 10800 ms hue1 wraps to 0.
                int hue1 = (int) ((time / 30) % 360);
                int hue2 = (int) (((time / 30) + 60) % 360);

                int color1 = Color.HSBtoRGB(hue1 / 360.0f, 1.0f, 1.0f);
                int color2 = Color.HSBtoRGB(hue2 / 360.0f, 1.0f, 1.0f);

                event.setBorderStart(color1);
                event.setBorderEnd(color2);
            }
        }

        // 清除实体期间不绘制生物
        @SubscribeEvent
        public static void onRenderLiving(RenderLivingEvent.Pre<?, ?> event) {
            // Cancelling the Pre event skips drawing that entity for the current frame.
            if (RenderBlocker.isBlocked()) {
                event.setCanceled(true);
            }
        }
    }
}
