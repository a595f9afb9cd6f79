// Stand-in for Minecraft 1.15.2, not the real game: only what the mod calls, under its SRG names.
package net.minecraft.client;

import net.minecraft.client.network.play.ClientPlayNetHandler;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	/** The client's connection to the server; the stand-in game sets it when it starts. */
	public ClientPlayNetHandler connection;

	public static Minecraft func_71410_x() {
		return INSTANCE;
	}

	public ClientPlayNetHandler func_147114_u() {
		return connection;
	}
}
