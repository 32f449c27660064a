package com.telnenia.splititem;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telnenia.splititem.network.SplitItemNetwork;

import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

class SplitItemModTest {
    @Test
    void loadingTheModRegistersTheSplitRequestOnItsChannel() throws Exception {
        MinecraftForge.load(SplitItemMod.class);

        assertEquals("splititem:main, protocol 1, messages [SplitRequestPacket]", SplitItemNetwork.CHANNEL.toString());
    }
}
