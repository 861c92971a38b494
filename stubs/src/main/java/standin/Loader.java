// Stand-in host code (not Minecraft's, see README): Forge's part in loading the mods, and the data run.
package standin;

import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.data.*;
import net.minecraftforge.data.event.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

public class Loader {
    private static final List<IEventBus> MOD_BUSES = new ArrayList<>();

    public static synchronized void load() throws Exception {
        if (!MOD_BUSES.isEmpty()) return;
        for (URL modsToml : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
            if (modsToml.getProtocol().equals("jar")) FileSystems.newFileSystem(modsToml.toURI(), Map.of());
            loadMod(Path.of(modsToml.toURI()).getParent().getParent());
        }
        // Only these two registries get a RegisterEvent, where Forge fires one for every registry.
        postModEvent(new RegisterEvent(ForgeRegistries.ITEMS));
        postModEvent(new RegisterEvent(ForgeRegistry.of(Registries.f_279569_)));
        postModEvent(new RegisterColorHandlersEvent.Item(Minecraft.m_91087_().getItemColors()));
        CreativeModeTabs.buildAllTabContents(new CreativeModeTab.ItemDisplayParameters(false));
    }

    private static void loadMod(Path root) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Loader.class.getClassLoader()));
            }
        }
        IEventBus modBus = new EventBus();
        MOD_BUSES.add(modBus);
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        for (Class<?> type : classes) { if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance(); }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Behaves as the client: a subscriber without Dist.CLIENT is skipped, and its modid is
            // not matched against the loading mod as FML does.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
    }

    public static void postModEvent(Event event) { MOD_BUSES.forEach(bus -> bus.post(event)); }

    public static void runData(Path output) throws Exception {
        load();
        DataGenerator generator = new DataGenerator(output);
        postModEvent(new GatherDataEvent(generator, new ExistingFileHelper(), true, true));
        generator.run();
    }
}
