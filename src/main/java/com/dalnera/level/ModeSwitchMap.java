package com.dalnera.level;

// ─── Таблица switch по результату контакта (HIT_PLAYER, BLOCK, CLEAR, UNCHANGED) ───
final class ModeSwitchMap {

    // case 1 = CLEAR, case 2 = HIT_PLAYER, case 3 = BLOCK; UNCHANGED has no case
    static final int[] indexMap = { 2, 3, 1, 0 };
}
