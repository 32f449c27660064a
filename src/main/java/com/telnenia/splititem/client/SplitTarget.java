/*
 * Chooses where the split amount goes: carried in hand or left in the slot.
 */
package com.telnenia.splititem.client;

public enum SplitTarget {
    HAND,
    SLOT
}
