// Stand-in for Forge 1.15.2, not the real loader: only what the mod and the stand-in game call.
package net.minecraftforge.registries;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();
	static {
		// A few of the game's own sounds, the ones the stand-in game has.
		for (String name : new String[] {"block.wood.place", "entity.player.levelup", "entity.villager.work_cartographer", "entity.villager.work_fletcher",
				"ui.button.click"})
			SOUND_EVENTS.register(new SoundEvent(new ResourceLocation(name)));
	}
}
