// Stand-in.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    /**
     * Both factories drop the object and the result kind, which the game's holder keeps.
     */
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean isClientSide) { return new InteractionResultHolder<>(); }
    public static <T> InteractionResultHolder<T> pass(T object) { return new InteractionResultHolder<>(); }
}
