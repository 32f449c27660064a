// Stand-in for Forge 1.20.1's mod loading and its game event bus.
package net.minecraftforge.common;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.locale.Language;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public final class MinecraftForge {
    private static final Map<Class<?>, Object> MODS = new HashMap<>();
    private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();

    private MinecraftForge() {}

    /**
     * Loads a mod once, as Forge does on the client: its id must stand in META-INF/mods.toml, its
     * class is constructed, the classes beside it marked @Mod.EventBusSubscriber for it and the
     * client join the event bus, and its en_us.json joins the game's texts.
     */
    public static synchronized Object load(Class<?> modClass) throws Exception {
        if (MODS.containsKey(modClass)) {
            return MODS.get(modClass);
        }
        String modId = modClass.getAnnotation(Mod.class).value();
        if (!new String(modClass.getResourceAsStream("/META-INF/mods.toml").readAllBytes()).contains("modId=\"" + modId + "\"")) {
            throw new IllegalStateException("META-INF/mods.toml does not declare " + modId);
        }
        MODS.put(modClass, modClass.getConstructor().newInstance());

        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (Path file : Files.walk(root).filter(path -> path.toString().endsWith(".class")).toList()) {
            String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
            Class<?> type = Class.forName(name, false, modClass.getClassLoader());
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                SUBSCRIBERS.add(type);
            }
        }
        Language.load(modId);
        return MODS.get(modClass);
    }

    /** Hands the event to each static @SubscribeEvent method that takes it; returns whether it was cancelled. */
    public static boolean post(Event event) throws ReflectiveOperationException {
        for (Class<?> type : SUBSCRIBERS) {
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(null, event);
                }
            }
        }
        return event.isCanceled();
    }
}
