package net.telravio.skilltreemkp.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkilltreemkpModAttributes {
    /**
     * Attributes registered here use the skilltreemkp namespace. Each one below has a lower bound
     * of 0 and an upper bound of 1.0E9.
     */
    public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister
            .create(ForgeRegistries.ATTRIBUTES, "skilltreemkp");

    //the rampup attribute
    //makes it so every time the amount of damage you need to deal to get a point goes up by the set amount in the config,
    //up to the set amount of max level or until you die if it's set to reset on death
    public static final RegistryObject<Attribute> RAMPUP = REGISTRY.register("rampup",
            () -> new RangedAttribute("attribute.skilltreemkp.rampup", 100D, 0, 1.0E9D).m_22084_(true));

    //damage dealt attribute
    //keeps track of how much damage you dealt until you dealt the needed amount to get a point
    public static final RegistryObject<Attribute> DAMAGE_DEALT = REGISTRY.register("damage_dealt",
            () -> new RangedAttribute("attribute.skilltreemkp.damage_dealt", 0D, 0, 1.0E9D).m_22084_(true));

    //multipliers
    //used when hurting mobs in the config to make them give more/less damage
    public static final RegistryObject<Attribute> MULTIPLIER = REGISTRY.register("multiplier",
            () -> new RangedAttribute("attribute.skilltreemkp.multiplier", 1D, 0, 1.0E9D).m_22084_(true));

    //the number of points a player has
    public static final RegistryObject<Attribute> POINTS = REGISTRY.register("points",
            () -> new RangedAttribute("attribute.skilltreemkp.points", 0, 0, 1.0E9D).m_22084_(true));

    //rampup damage
    //used to temporarily hold the amount of damage needed to get a point
    public static final RegistryObject<Attribute> RAMP_UP_DMG = REGISTRY.register("ramp_up_dmg",
            () -> new RangedAttribute("attribute.skilltreemkp.ramp_up_dmg", 0, 0, 1.0E9D).m_22084_(true));

    /**
     * Runs on the MOD bus. Four attributes go to a single entity type, and MULTIPLIER goes to
     * every type the event lists.
     */
    @SubscribeEvent
    public static void addAttributes(EntityAttributeModificationEvent event) {
        event.add(EntityType.f_20532_, RAMPUP.get());
        event.add(EntityType.f_20532_, DAMAGE_DEALT.get());
        // Every type in getTypes() gets MULTIPLIER, so any listed entity can carry a per-mob
        // multiplier.
        event.getTypes().forEach(entityType -> event.add(entityType, MULTIPLIER.get()));
        event.add(EntityType.f_20532_, POINTS.get());
        event.add(EntityType.f_20532_, RAMP_UP_DMG.get());
    }

    @Mod.EventBusSubscriber
    public static class PlayerAttributesSync {
        @SubscribeEvent
        //copies the players attributes to a new player when they re-spawn
        public static void playerClone(PlayerEvent.Clone event) {
            Player oldPlayer = event.getOriginal();
            Player newPlayer = event.getEntity();
            // Each line reads the old player's base value and sets it as the new player's base.
            // Modifiers are not copied here.
            newPlayer.m_21051_(RAMPUP.get()).m_22100_(oldPlayer.m_21051_(RAMPUP.get()).m_22115_());
            newPlayer.m_21051_(DAMAGE_DEALT.get()).m_22100_(oldPlayer.m_21051_(DAMAGE_DEALT.get()).m_22115_());
            newPlayer.m_21051_(MULTIPLIER.get()).m_22100_(oldPlayer.m_21051_(MULTIPLIER.get()).m_22115_());
            newPlayer.m_21051_(POINTS.get()).m_22100_(oldPlayer.m_21051_(POINTS.get()).m_22115_());
            newPlayer.m_21051_(RAMP_UP_DMG.get()).m_22100_(oldPlayer.m_21051_(RAMP_UP_DMG.get()).m_22115_());
        }
    }
}
