/*
 * Mod entry point; its constructor calls SplitItemNetwork.init, and MOD_ID is reused by the client
 * event subscriber's registration.
 */
package com.telnenia.splititem;

import com.mojang.logging.LogUtils;
import com.telnenia.splititem.network.SplitItemNetwork;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod(SplitItemMod.MOD_ID)
public class SplitItemMod {
    public static final String MOD_ID = "splititem";
    public static final Logger LOGGER = LogUtils.getLogger();

    public SplitItemMod() {
        SplitItemNetwork.init();
    }
}
