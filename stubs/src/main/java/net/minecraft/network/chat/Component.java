// Stand-in.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;

public interface Component {
    /**
     * The key is kept as plain text, so getString gives the key, where the game resolves it
     * through the loaded language.
     */
    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }

    Style getStyle();
    List<Component> getSiblings();

    void visit(BiConsumer<Style, String> consumer);

    default String getString() {
        StringBuilder builder = new StringBuilder();
        visit((style, text) -> builder.append(text));
        return builder.toString();
    }
}
