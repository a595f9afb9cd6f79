// Stand-in for Forge 1.15.2, not the real loader: only what the mod and the stand-in game call.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** Each @SubscribeEvent method of the object hears the events of its one parameter's type. */
	void register(Object target);

	void post(Event event);
}
