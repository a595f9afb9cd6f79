// Stand-in for Minecraft 1.15.2, not the real game: only what the mod calls, under its SRG names.
package net.minecraft.client.network.play;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The client's end of the connection; it keeps the server's player list. */
public class ClientPlayNetHandler {
	private final Map<UUID, NetworkPlayerInfo> playerInfoMap = new HashMap<>();

	public void addPlayerInfo(NetworkPlayerInfo info) {
		playerInfoMap.put(info.getGameProfile().getId(), info);
	}

	public NetworkPlayerInfo func_175102_a(UUID uniqueId) {
		return playerInfoMap.get(uniqueId);
	}
}
