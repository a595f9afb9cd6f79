// Stand-in for Forge 1.15.2, not the real loader: only what the mod and the stand-in game call.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.ElementType;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Loads the mods on the class path as Forge does, once: each folder with a META-INF/mods.toml is a
 * mod file. Its classes are scanned for annotations, the @Mod class of each mod id in the toml is
 * created, the item registry event is fired on each mod's event bus, and the @ObjectHolder fields
 * are filled from the registries.
 */
public class ModLoader {
	private static final Map<Class<?>, IForgeRegistry<?>> REGISTRIES = new HashMap<>();
	private static boolean loaded;
	static {
		REGISTRIES.put(Item.class, ForgeRegistries.ITEMS);
		REGISTRIES.put(SoundEvent.class, ForgeRegistries.SOUND_EVENTS);
	}

	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		try {
			List<FMLJavaModLoadingContext> mods = new ArrayList<>();
			List<ModFileScanData> scans = new ArrayList<>();
			Enumeration<URL> tomls = ModLoader.class.getClassLoader().getResources("META-INF/mods.toml");
			while (tomls.hasMoreElements()) {
				URL toml = tomls.nextElement();
				ModFileScanData scan = scan(Paths.get(toml.toURI()).getParent().getParent());
				scans.add(scan);
				List<Config> entries = new TomlParser().parse(toml).get("mods");
				for (Config entry : entries) {
					String modId = entry.get("modId");
					ModList.get().addModFile(modId, new ModFileInfo(new ModFile(scan)));
					mods.add(construct(modId, scan));
				}
			}
			for (FMLJavaModLoadingContext mod : mods) {
				FMLJavaModLoadingContext.setActive(mod);
				// Only the item registry event is posted here, whereas Forge also fires
				// RegistryEvent.Register for blocks, sound events and its other registries.
				mod.getModEventBus().post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
			}
			FMLJavaModLoadingContext.setActive(null);
			for (ModFileScanData scan : scans)
				fillObjectHolders(scan);
		} catch (Exception e) {
			throw new IllegalStateException("Loading the mods failed", e);
		}
	}

	private static FMLJavaModLoadingContext construct(String modId, ModFileScanData scan) throws ReflectiveOperationException {
		for (ModFileScanData.AnnotationData annotation : scan.getAnnotations()) {
			if (annotation.getAnnotationType().equals(Type.getType(Mod.class)) && modId.equals(annotation.getAnnotationData().get("value"))) {
				FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
				FMLJavaModLoadingContext.setActive(context);
				Class.forName(annotation.getClassType().getClassName()).getConstructor().newInstance();
				return context;
			}
		}
		throw new IllegalStateException("No class is marked @Mod(\"" + modId + "\")");
	}

	private static void fillObjectHolders(ModFileScanData scan) throws ReflectiveOperationException {
		for (ModFileScanData.AnnotationData annotation : scan.getAnnotations()) {
			if (annotation.getAnnotationType().equals(Type.getType(ObjectHolder.class)) && annotation.getTargetType() == ElementType.FIELD) {
				Field field = Class.forName(annotation.getClassType().getClassName()).getDeclaredField(annotation.getMemberName());
				ResourceLocation name = new ResourceLocation((String) annotation.getAnnotationData().get("value"));
				field.set(null, REGISTRIES.get(field.getType()).getValue(name));
			}
		}
	}

	/** Reads the annotations of every class in the folder, as the classes were compiled. */
	private static ModFileScanData scan(Path root) throws IOException {
		ModFileScanData data = new ModFileScanData();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
				try (InputStream in = Files.newInputStream(file)) {
					new ClassReader(in).accept(new AnnotationScanner(data), ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
				}
			}
		}
		return data;
	}

	private static class AnnotationScanner extends ClassVisitor {
		private final ModFileScanData data;
		private Type type;

		AnnotationScanner(ModFileScanData data) {
			super(Opcodes.ASM9);
			this.data = data;
		}

		@Override
		public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
			type = Type.getObjectType(name);
		}

		@Override
		public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
			return record(descriptor, ElementType.TYPE, type.getClassName());
		}

		@Override
		public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
			return new FieldVisitor(Opcodes.ASM9) {
				@Override
				public AnnotationVisitor visitAnnotation(String annotationDescriptor, boolean visible) {
					return record(annotationDescriptor, ElementType.FIELD, name);
				}
			};
		}

		private AnnotationVisitor record(String descriptor, ElementType target, String member) {
			Map<String, Object> values = new HashMap<>();
			data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), target, type, member, values));
			return new AnnotationVisitor(Opcodes.ASM9) {
				@Override
				public void visit(String name, Object value) {
					values.put(name, value);
				}
			};
		}
	}
}
