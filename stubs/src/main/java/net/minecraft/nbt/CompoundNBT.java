// Stand-in for Minecraft 1.15.2, not the real game: only what the mod calls, under its SRG names.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundNBT {
	private final Map<String, Boolean> booleans = new LinkedHashMap<>();

	public boolean func_74767_n(String key) {
		return booleans.getOrDefault(key, false);
	}

	public void func_74757_a(String key, boolean value) {
		booleans.put(key, value);
	}

	@Override
	public String toString() {
		return booleans.toString();
	}
}
