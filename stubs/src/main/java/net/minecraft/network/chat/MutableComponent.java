// Stand-in.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;

public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String text) { this.text = text; }

    public MutableComponent m_6270_(Style style) { this.style = style; return this; }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }

    @Override public Style getStyle() { return style; }
    @Override public List<Component> getSiblings() { return siblings; }

    @Override
    public void visit(BiConsumer<Style, String> consumer) {
        consumer.accept(style, text);
        // Each sibling is visited with only its own style, whereas the game lets it inherit unset
        // values from its parent.
        siblings.forEach(sibling -> sibling.visit(consumer));
    }
}
