// Stand-in for Minecraft 1.15.2, not the real game: only what the mod calls, under its SRG names.
package net.minecraft.server.management;

import net.minecraft.world.GameType;

/** Keeps a server player's game type. */
public class PlayerInteractionManager {
	private GameType gameType = GameType.SURVIVAL;

	public void setGameType(GameType gameType) {
		this.gameType = gameType;
	}

	public GameType func_73081_b() {
		return gameType;
	}
}
