// Stand-in.
package net.minecraft.server.bossevents;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class CustomBossEvents {
    private final Map<ResourceLocation, CustomBossEvent> events = new LinkedHashMap<>();

    public CustomBossEvent create(ResourceLocation id, Component name) {
        CustomBossEvent event = new CustomBossEvent(id, name);
        events.put(id, event);
        return event;
    }

    public Collection<CustomBossEvent> m_136304_() { return events.values(); }
}
