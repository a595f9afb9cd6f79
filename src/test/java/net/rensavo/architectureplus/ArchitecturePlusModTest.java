/*
 * Constructing Main loads the game with this mod. The test then checks that the oak holder is the
 * registered item and is the item of the tab's func_78016_d stack. It also checks that the tab has
 * no search bar and holds exactly the six cabin blueprints.
 */
package net.rensavo.architectureplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.architectureplus.item.OakCabinBlueprintItem;

class ArchitecturePlusModTest {
	@Test
	void loadingTheModRegistersTheBlueprintsInTheirTab() {
		new Main();
		// get() throws if no group has the label tabblueprints, failing the test here.
		ItemGroup tab = ItemGroup.GROUPS.stream().filter(group -> group.getTabLabel().equals("tabblueprints")).findFirst().get();
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("architecture_plus:oak_cabin_blueprint")), OakCabinBlueprintItem.block);
		assertSame(OakCabinBlueprintItem.block, tab.func_78016_d().func_77973_b());
		assertFalse(tab.hasSearchBar());
		List<String> inTab = new ArrayList<>();
		for (Item item : ForgeRegistries.ITEMS.getValues())
			if (item.getGroup() == tab)
				inTab.add(item.getRegistryName().toString());
		// Sorting removes any dependence on registry iteration order, and the comparison then
		// fails on any extra or missing item in the tab.
		inTab.sort(null);
		assertEquals(Arrays.asList("architecture_plus:acacia_cabin_blueprint", "architecture_plus:birch_cabin_blueprint", "architecture_plus:dark_oak_cabin_blueprint",
				"architecture_plus:jungle_cabin_blueprint", "architecture_plus:oak_cabin_blueprint", "architecture_plus:spruce_cabin_blueprint"), inTab);
	}
}
