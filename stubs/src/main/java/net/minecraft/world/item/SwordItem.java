// Stand-in.
package net.minecraft.world.item;

public class SwordItem extends Item {
    private final Tier tier;

    /**
     * The damage and speed arguments are dropped, so no attack modifiers exist, unlike the game's
     * sword.
     */
    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(properties.defaultDurability(tier.getUses()));
        this.tier = tier;
    }

    @Override public int getEnchantmentValue() { return tier.getEnchantmentValue(); }
}
