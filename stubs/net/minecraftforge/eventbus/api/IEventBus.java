// Stand-in for the host, Forge 47: only the members that skilltreemkp and the stand-in server use.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** A class registers its static @SubscribeEvent methods, an object its instance ones; registering again changes nothing. */
	void register(Object target);

	/** Calls each registered method whose parameter takes this event. */
	void post(Event event);
}
