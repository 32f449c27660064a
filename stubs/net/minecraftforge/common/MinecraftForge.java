// Stand-in for Forge 1.20.1's mod loading and its game event bus.
package net.minecraftforge.common;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.locale.Language;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public final class MinecraftForge {
    private static final Set<Class<?>> MODS = new HashSet<>();
    private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();

    /** Loads a mod once: constructs it, registers its event bus subscribers, reads its texts. */
    public static synchronized void load(Class<?> modClass) throws Exception {
        if (!MODS.add(modClass)) {
            return;
        }
        String modId = modClass.getAnnotation(Mod.class).value();
        if (!new String(modClass.getResourceAsStream("/META-INF/mods.toml").readAllBytes()).contains("modId=\"" + modId + "\"")) {
            throw new IllegalStateException("META-INF/mods.toml does not declare " + modId);
        }
        modClass.getConstructor().newInstance();

        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (Path file : Files.walk(root).filter(path -> path.toString().endsWith(".class")).toList()) {
            String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
            Class<?> type = Class.forName(name, false, modClass.getClassLoader());
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // The bus setting is ignored here; Forge puts MOD-bus subscribers on the mod bus.
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                SUBSCRIBERS.add(type);
            }
        }
        Language.load(modId);
    }

    /** Hands the event to each @SubscribeEvent method taking it; returns whether it was cancelled. */
    public static boolean post(ScreenEvent event) throws ReflectiveOperationException {
        for (Class<?> type : SUBSCRIBERS) {
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    // Runs after an earlier cancel and ignores priority, unlike Forge, which skips
                    // cancelled events unless receiveCanceled is set.
                    method.invoke(null, event);
                }
            }
        }
        return event.isCanceled();
    }
}
