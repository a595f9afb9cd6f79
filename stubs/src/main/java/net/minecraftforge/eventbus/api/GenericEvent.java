// Stand-in for Forge 1.15.2, not the real loader: only what the mod and the stand-in game call.
package net.minecraftforge.eventbus.api;

/** An event about one type; a listener's type argument picks which of them it hears. */
public class GenericEvent<T> extends Event {
	private final Class<T> type;

	public GenericEvent(Class<T> type) {
		this.type = type;
	}

	public Class<T> getGenericType() {
		return type;
	}
}
