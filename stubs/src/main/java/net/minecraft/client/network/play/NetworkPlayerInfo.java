// Stand-in for Minecraft 1.15.2, not the real game: only what the mod calls, under its SRG names.
package net.minecraft.client.network.play;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.GameType;

/** One entry of the client's player list: a player's profile and game type. */
public class NetworkPlayerInfo {
	private final GameProfile gameProfile;
	private GameType gameType;

	public NetworkPlayerInfo(GameProfile gameProfile, GameType gameType) {
		this.gameProfile = gameProfile;
		this.gameType = gameType;
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	public void setGameType(GameType gameType) {
		this.gameType = gameType;
	}

	public GameType func_178848_b() {
		return gameType;
	}
}
