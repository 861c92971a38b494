// Stand-in.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.entity.*;

public class ClientLevel extends Level {
    public ClientLevel() { super(true); }

    /**
     * Always lists no entities, unlike Minecraft's.
     */
    @Override public LevelEntityGetter<Entity> m_142646_() { return List::of; }
}
