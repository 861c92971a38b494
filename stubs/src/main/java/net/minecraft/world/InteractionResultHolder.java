// Stand-in.
package net.minecraft.world;

/** The outcome of a use; nothing in the stand-in reads it. */
public class InteractionResultHolder<T> {
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean isClientSide) { return new InteractionResultHolder<>(); }
    public static <T> InteractionResultHolder<T> pass(T object) { return new InteractionResultHolder<>(); }
}
