/*
 * Creates the element list, which finds, sorts and initializes every tagged element, then
 * subscribes this object to the mod event bus so the item registry event can register the items
 * that elements queued.
 */
package net.rensavo.architectureplus;

import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("architecture_plus")
public class ArchitecturePlusMod {
	public ArchitecturePlusModElements elements;

	public ArchitecturePlusMod() {
		elements = new ArchitecturePlusModElements();
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		// Each supplier is called only here, so every item is constructed during this event.
		event.getRegistry().registerAll(elements.getItems().stream().map(Supplier::get).toArray(Item[]::new));
	}
}
