// Stand-in for the host, Forge 47: only the members that skilltreemkp and the stand-in server use.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Posted on each MOD bus once the mod is constructed: the time to fill the registries. */
public class RegisterEvent extends Event {
}
