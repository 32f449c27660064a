// The example host: does what Minecraft and Forge do to run splititem, on the stand-in in stubs/.
package example;

import com.telnenia.splititem.SplitItemMod;
import com.telnenia.splititem.network.SplitItemNetwork;

import net.minecraftforge.common.MinecraftForge;

public final class ExampleHost {
    private ExampleHost() {}

    public static void main(String[] args) throws Exception {
        MinecraftForge.load(SplitItemMod.class);
        System.out.println("Loaded splititem; channel " + SplitItemNetwork.CHANNEL);
    }
}
