/*
 * Declares the common config values and builds their spec once. The static block runs configure,
 * which calls the constructor with a builder, so CONFIG and CONFIG_SPEC come from the same pass
 * and every value sits under the babyplayers_common section.
 */
package net.jaltalix.babyplayers;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class Config {

    public static final Config CONFIG;
    public static final ModConfigSpec CONFIG_SPEC;
    public final ModConfigSpec.ConfigValue<Integer> BABY_AGE;
    public final ModConfigSpec.BooleanValue DO_AGING;
    public final ModConfigSpec.BooleanValue RESPAWN_AS_BABY;
    public final ModConfigSpec.BooleanValue BABIES_BREAK_BLOCKS;
    public final ModConfigSpec.BooleanValue BABIES_DEAL_LESS_DAMAGE;
    public final ModConfigSpec.BooleanValue BABIES_CANT_USE_BOWS;

    static {
        final Pair<Config, ModConfigSpec> configPair = new ModConfigSpec.Builder().configure(Config::new);
        CONFIG = configPair.getLeft();
        CONFIG_SPEC = configPair.getRight();
    }

    public Config(ModConfigSpec.Builder builder)
    {
        builder.push("babyplayers_common");
        // Starting age for new or reborn babies. Aging adds one per aiStep, so the default -24000
        // takes 24000 ticks to reach adulthood.
        this.BABY_AGE = builder.comment("Age at which a player is considered a baby. Negative values are babies.").defineInRange("babyAge", -24000, Integer.MIN_VALUE, Integer.MAX_VALUE);
        this.DO_AGING = builder.define("doAging", true);
        this.RESPAWN_AS_BABY = builder.define("respawnAsBaby", true);
        this.BABIES_BREAK_BLOCKS = builder.define("babiesBreakBlocks", true);
        this.BABIES_DEAL_LESS_DAMAGE = builder.define("babiesDealLessDamage", true);
        this.BABIES_CANT_USE_BOWS = builder.define("babiesCantUseBows", true);
        builder.pop();
    }

}
